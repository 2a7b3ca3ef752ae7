package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.view.CListView;

/**
 * Error dialog for a failed list load. The positive button retries and the negative button closes
 * the activity.
 */
final class ListErrorDialogRunnable implements Runnable {
        private Exception exception;
        final ListLoader loader;
        
        ListErrorDialogRunnable(ListLoader loader, Exception exception) {
            this.loader = loader;
            this.exception = exception;
        }
        
        @Override
        public final void run() {
            try {
                // The exception's message is the dialog text.
                new AlertDialog.Builder(CListView.getActivity(loader.listView)).setIcon(2130837615)
                                                                               .setTitle(2131165219)
                                                                               .setMessage(this.exception.getMessage())
                                                                               .setPositiveButton(2131165218, new ListErrorRetryListener(this))
                                                                               .setNegativeButton(2131165220, new ListErrorExitListener(this))
                                                                               .show();
            } catch (Exception e) {
            }
        }
}
