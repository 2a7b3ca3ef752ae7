package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListGridView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask dialog;

	RetryClickListener(ErrorDialogTask dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The failed load dismissed the dialog, so it is shown again. Page and request are
		// unchanged, so the same page is retried.
		CListGridView.getProgressDialog(this.dialog.owner.view).show();

		new Thread(CListGridView.getLoader(this.dialog.owner.view)).start();
	}
}
