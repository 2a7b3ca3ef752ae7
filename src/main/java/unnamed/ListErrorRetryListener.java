/*
 * Handles the list error dialog's retry button by running the list view's loader again on a new
 * thread; unlike the commodity retry, it shows no progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListView;

final class ListErrorRetryListener implements DialogInterface.OnClickListener {
    private ListErrorDialogRunnable dialogRunnable;

    ListErrorRetryListener(ListErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        new Thread(CListView.getLoader(this.dialogRunnable.loader.listView)).start();
    }
}
