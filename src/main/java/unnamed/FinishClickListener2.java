package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListGridView;

final class FinishClickListener2 implements DialogInterface.OnClickListener {
	private ErrorDialogTask dialog;

	FinishClickListener2(ErrorDialogTask dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// Cancel closes the whole activity, not just the dialog.
		CListGridView.getActivity(this.dialog.owner.view).finish();
	}
}
