/*
 * Shows a commodity page's load error as an alert dialog with the exception's message and retry
 * and cancel buttons. CommodityHtmlLoader posts it to the page's handler when loading throws, and
 * it hands itself to both button listeners, which reach the page through its loader field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CommodityDetailPageView;

final class CommodityErrorDialogRunnable implements Runnable {
        private Exception exception;
        /**
         * Package-visible so the retry and exit listeners can get the page view through it.
         */
        final CommodityHtmlLoader loader;
        
        CommodityErrorDialogRunnable(CommodityHtmlLoader loader, Exception exception) {
            this.loader = loader;
            this.exception = exception;
        }
        
        @Override
        public final void run() {
            try {
                new AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.pageView)).setIcon(R.drawable.ic_dialog_alert)
                                                                                            .setTitle(R.string.alert_dialog_title)
                                                                                            .setMessage(this.exception.getMessage())
                                                                                            .setPositiveButton(R.string.alert_dialog_retry, new CommodityErrorRetryListener(this))
                                                                                            .setNegativeButton(R.string.alert_dialog_cancel, new CommodityErrorExitListener(this))
                                                                                            .show();
            } catch (Exception e) {
                // A failure while building or showing the dialog is only printed, so the user then
                // sees no error and no retry.
                e.printStackTrace();
            }
        }
}
