package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.ActionView;

/**
 * Handles the choice list shown by ActionView; each position is mapped against the items list and
 * the labels.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private UiCallback item;
	private CharSequence[] labels;
	public ActionDialogClickListener(ActionView v, UiCallback w, CharSequence[] s) {
		actionView = v;
		item = w;
		labels = s;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Items come first; the slot right after them fetches only when remote is false; the last
		// label finishes the activity.
		if(which < item.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(actionView), item.actions.get(which), null);
		} else if(which == item.actions.size() && !item.noRetry) {
			ActionView.getProgressDialog(actionView).show();
			new Thread(ActionView.getFetchTask(actionView)).start();
		} else if(which == labels.length - 1){
			ActionView.getActivity(actionView).finish();
		}
	}
}
