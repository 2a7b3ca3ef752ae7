package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.AlertDialogActivity;

final class ResultDialogRunnable implements
Runnable {
	private UiCallback result;
	private Activity activity;
	private String message;
	ResultDialogRunnable(UiCallback result, Activity activity, String message) {this.result=result;this.activity=activity;this.message=message;}
	
	@Override
	public final void run() {
		// With one or more items, the first item drives AlertDialogActivity under request code
		// 60234; null or empty results get a plain alert with the message.
		if(result != null && result.actions != null && result.actions.size() > 0) {
            Intent intent = new Intent(activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.returnCode);
            intent.putExtra("Status", result.status);
            intent.putExtra("UIControl", result.actions.get(0).uiControl);
            intent.putExtra("ActionItem", result.actions.get(0));
            activity.startActivityForResult(intent, 60234);
        } else {
        	new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.photo_view).setMessage(message).setNegativeButton(R.string.ok, new ResultDialogListener(this)).show();
        }
	}
}
