/*
 * Handles the error dialog's retry button by showing the page's progress dialog again and starting
 * the page's HTML loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CommodityDetailPageView;

final class CommodityErrorRetryListener implements DialogInterface.OnClickListener {
    private CommodityErrorDialogRunnable dialogRunnable;

    CommodityErrorRetryListener(CommodityErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        CommodityDetailPageView.getProgressDialog(this.dialogRunnable.loader.pageView).show();
        // The load that threw set the page's loading flag back to false, so this run gets past the
        // guard in CommodityHtmlLoader.run.
        new Thread(CommodityDetailPageView.getHtmlLoader(this.dialogRunnable.loader.pageView)).start();
    }
}
