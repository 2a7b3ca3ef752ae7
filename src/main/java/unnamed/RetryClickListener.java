/*
 * Retry handler for the load error dialog: it shows the grid view's progress dialog again and
 * reruns the grid loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListGridView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask task;

	RetryClickListener(ErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(this.task.owner.view).show();

		new Thread(CListGridView.getLoader(this.task.owner.view)).start();
	}
}
