/*
 * Handles the list error dialog's cancel button by finishing the list view's activity, reached
 * through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListView;

final class ListErrorExitListener implements DialogInterface.OnClickListener {
    private ListErrorDialogRunnable dialogRunnable;

    ListErrorExitListener(ListErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        CListView.getActivity(this.dialogRunnable.loader.listView).finish();
    }
}
