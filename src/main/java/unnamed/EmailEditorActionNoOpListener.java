package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2170928.view.ActionView;

public final class EmailEditorActionNoOpListener implements TextView.OnEditorActionListener {
	public EmailEditorActionNoOpListener(ActionView v) {
		
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Every editor action is passed on unhandled, since this returns false.
		return false;
	}
}
