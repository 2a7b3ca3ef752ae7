/*
 * Shows a fixed shake-failed alert dialog with only a cancel button, whose listener is given this
 * runnable. It keeps the shake view only to reach its activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
    private CShakeView shakeView;

    public ShakeErrorDialogRunnable(CShakeView view) {
        shakeView = view;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(R.drawable.ic_dialog_alert)
                                                                   .setTitle(R.string.alert_dialog_title)
                                                                   .setMessage(R.string.shake_failed)
                                                                   .setNegativeButton(R.string.alert_dialog_cancel, new ShakeErrorDialogListener(this))
                                                                   .show();
        } catch (Exception e) {
            // A failure while building or showing the dialog is printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
