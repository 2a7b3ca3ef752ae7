/*
 * Handles the error dialog's cancel button by finishing the commodity page's activity, which it
 * reaches through the dialog runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.view.CommodityDetailPageView;

final class CommodityErrorExitListener implements DialogInterface.OnClickListener {
    private CommodityErrorDialogRunnable dialogRunnable;

    CommodityErrorExitListener(CommodityErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        CommodityDetailPageView.getActivity(this.dialogRunnable.loader.pageView).finish();
    }
}
