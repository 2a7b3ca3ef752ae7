/*
 * Shows the outcome of an action for a ModuleHost. A response with actions opens
 * AlertDialogActivity for result, passing the return code, status, and the first action with its
 * UI control. Otherwise an alert shows the return code with a close button handled by
 * ResultDialogListener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.AlertDialogActivity;

final class ShowResultRunnable
    implements Runnable
{

    ShowResultRunnable(ModuleHost owner, ActionResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    public final void run()
    {
        if (result.response.actions != null && result.response.actions.size() > 0)
        {
            Intent intent = new Intent(owner.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.response.returnCode);
            intent.putExtra("Status", result.response.status);
            intent.putExtra("UIControl", result.response.actions.get(0).uiControl);
            intent.putExtra("ActionItem", result.response.actions.get(0));
            // The outcome returns to the owner activity's onActivityResult under request code
            // 60234.
            owner.activity.startActivityForResult(intent, 60234);
        } else
        {
            new android.app.AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(result.response.returnCode).setNegativeButton(R.string.dialog_close, new ResultDialogListener(this)).show();
        }
    }

    /**
     * Package-visible so ResultDialogListener can read the activity, config and response.
     */
    final ModuleHost owner;
    final ActionResult result;
}
