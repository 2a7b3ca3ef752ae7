/*
 * Handles a pick in a choice dialog that lists the callback's actions. The chosen action is
 * launched in the stored context, and the entry just past them starts the detail page's load-more
 * task.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2170928.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements
		android.content.DialogInterface.OnClickListener {
	private CommodityDetailPageView view;
	private UiCallback info;
	private Context context;
	private CharSequence[] items;

	public ChoiceDialogListener(CommodityDetailPageView newView,
			UiCallback newInfo, Context newContext, CharSequence[] newItems) {
		view = newView;
		info = newInfo;
		context = newContext;
		items = newItems;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// An index beyond the load-more entry falls through both branches and does nothing.
		if (which < this.info.actions.size()) {
			ActionLauncher.launchInContext(this.context, this.info.actions
					.get(which), null);
		}

		else if (which == this.info.actions.size()) {

			// the entry after the actions loads more unless everything is loaded
			if (!this.info.noRetry) {

				// The task runs on a plain new thread, off the UI thread.
				new Thread(CommodityDetailPageView.getLoadMoreTask(view)).start();
			}
		}
	}
}
