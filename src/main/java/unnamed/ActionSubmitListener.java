package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.ActionView;

public final class ActionSubmitListener implements View.OnClickListener {
	private ActionView actionView;
	private ShareResult result;
	public ActionSubmitListener(ActionView v, ShareResult w) {
		actionView = v;
		result = w;
	}
	
	@Override
	public final void onClick(View v) {
		// Submits the share result's first item with the view's action options; items must not be
		// empty.
		ActionView.submitItem(actionView, ActionView.getActivity(actionView), result.items.get(0), ActionView.getActionData(actionView).options);
	}
}
