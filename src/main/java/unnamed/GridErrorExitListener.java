/*
 * Cancel handler for the load error dialog: it finishes the activity hosting the grid view,
 * reached through the dialog task's owning loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListGridView;

final class GridErrorExitListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask task;

	GridErrorExitListener(ErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		CListGridView.getActivity(this.task.owner.view).finish();
	}
}
