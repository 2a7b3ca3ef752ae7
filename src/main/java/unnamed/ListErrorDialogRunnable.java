/*
 * Shows a list load error as an alert dialog with the exception's message and retry and cancel
 * buttons. ListLoader posts it to the view's handler when a request throws, and both button
 * listeners reach the list view through its loader field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListView;

final class ListErrorDialogRunnable implements Runnable {
        private Exception exception;
        /**
         * Package-visible for the retry and exit listeners.
         */
        final ListLoader loader;
        
        ListErrorDialogRunnable(ListLoader loader, Exception exception) {
            this.loader = loader;
            this.exception = exception;
        }
        
        @Override
        public final void run() {
            // Any failure building or showing the dialog is swallowed without a trace, so the user
            // then sees no error and no retry.
            try {
                new AlertDialog.Builder(CListView.getActivity(loader.listView)).setIcon(R.drawable.ic_dialog_alert)
                                                                               .setTitle(R.string.alert_dialog_title)
                                                                               .setMessage(this.exception.getMessage())
                                                                               .setPositiveButton(R.string.alert_dialog_retry, new ListErrorRetryListener(this))
                                                                               .setNegativeButton(R.string.alert_dialog_cancel, new ListErrorExitListener(this))
                                                                               .show();
            } catch (Exception e) {
            }
        }
}
