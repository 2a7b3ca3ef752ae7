package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.view.CommodityDetailPageView;

/**
 * Error dialog for a failed commodity load. The positive button retries the load and the negative
 * button closes the activity.
 */
final class CommodityErrorDialogRunnable implements Runnable {
        private Exception exception;
        final CommodityHtmlLoader loader;
        
        CommodityErrorDialogRunnable(CommodityHtmlLoader loader, Exception exception) {
            this.loader = loader;
            this.exception = exception;
        }
        
        @Override
        public final void run() {
            try {
                // The exception's own message is the dialog text. A null message gives an empty
                // body.
                new AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.pageView)).setIcon(2130837615)
                                                                                            .setTitle(2131165219)
                                                                                            .setMessage(this.exception.getMessage())
                                                                                            .setPositiveButton(2131165218, new CommodityErrorRetryListener(this))
                                                                                            .setNegativeButton(2131165220, new CommodityErrorExitListener(this))
                                                                                            .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
