/*
 * Shows an alert with a failed grid load's exception message. Retry restarts the grid loader and
 * cancel finishes the activity; it is posted to the grid view's UI handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListGridView;

final class ErrorDialogTask implements Runnable {
	final GridLoadTask owner;
	private Exception exception;

	ErrorDialogTask(GridLoadTask owner, Exception e) {
		this.owner = owner;
		exception = e;
	}

	@Override
	public final void run() {
		// Any exception thrown while building or showing the dialog is dropped, so no dialog
		// appears in that case.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.view))
					.setIcon(R.drawable.ic_dialog_alert)
					.setTitle(R.string.alert_dialog_title)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.alert_dialog_retry,
							new RetryClickListener(this))
					.setNegativeButton(R.string.alert_dialog_cancel,
							new GridErrorExitListener(this)).show();
		} catch (Exception e) {
		}
	}
}
