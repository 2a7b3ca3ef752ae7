package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2170928.view.ActionView;

public final class NumberEditorActionNoOpListener implements TextView.OnEditorActionListener {
	public NumberEditorActionNoOpListener(ActionView v) {
		
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Never consumes an editor action; returning false keeps the default handling.
		return false;
	}
}
