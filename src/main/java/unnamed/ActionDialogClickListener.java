package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.ActionView;

/**
 * Handles the choice list shown by ActionView; each position is mapped against the items list and
 * the labels.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private UiCallback status;
	private CharSequence[] labels;
	public ActionDialogClickListener(ActionView v, UiCallback w, CharSequence[] s) {
		actionView = v;
		status = w;
		labels = s;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Items come first; the slot right after them fetches again unless noRetry is set; the last
		// label finishes the activity.
		if(which < status.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(actionView), status.actions.get(which), null);
		} else if(which == status.actions.size() && !status.noRetry) {
			ActionView.getProgressDialog(actionView).show();
			new Thread(ActionView.getFetchTask(actionView)).start();
		} else if(which == labels.length - 1){
			ActionView.getActivity(actionView).finish();
		}
	}
}
