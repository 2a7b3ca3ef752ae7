package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2170928.view.ActionView;

public final class EditorActionNoOpListener implements TextView.OnEditorActionListener {
	public EditorActionNoOpListener(ActionView v) {
		
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Returns false for every editor action, so default handling still runs.
		return false;
	}
}
