/*
 * Handles the confirm button of an AlertDialogActivity. When the activity is set to finish on
 * confirm, its result type picks a result code to return before finishing, or brings the main
 * activity forward instead. Otherwise the activity's action, if it has one, is launched through
 * ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2170928.component.AlertDialogActivity;
import cn.zhui.client2170928.main;

public final class AlertClickListener implements DialogInterface.OnClickListener
{
	private AlertDialogActivity activity;

	public AlertClickListener(AlertDialogActivity alert)
	{
		this.activity = alert;
	}
	public final void onClick(DialogInterface dialog, int which)
	{
	    if (AlertDialogActivity.isFinishOnConfirm(activity))
	    {
		      Intent intent;
	      // Types 1, 2 and 6 pass the same number on as the result code. Any type not listed here
	      // finishes with no result set.
	      switch (AlertDialogActivity.getResultType(activity))
	      {
	      case 1:
	        activity.setResult(1);
	        break;
	      case 2:
	        activity.setResult(2);
	        break;
	      case 6:
	        activity.setResult(6);
	        break;
	      case 7:
	        // CLEAR_TOP with SINGLE_TOP returns to an existing main instance and closes the
	        // activities above it. The return skips finish().
	        intent = new Intent(activity, main.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        activity.startActivity(intent);
	        return;
	      case 8:
	        intent = new Intent(activity, main.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        // Same as type 7, plus a RELOAD flag in the intent.
	        intent.putExtra("RELOAD", true);
	        activity.startActivity(intent);
	        return;
	      }

	      activity.finish();
	    }
	    else
	    {
	      if (AlertDialogActivity.getAction(activity) == null)
	        return;

	      ActionLauncher.launch(activity, AlertDialogActivity.getAction(activity), null);
	    }
	}
}
