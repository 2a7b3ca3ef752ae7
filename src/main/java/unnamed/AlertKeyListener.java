/*
 * Back dismisses the dialog and finishes its activity. onKey returns true for every key, so the
 * dialog consumes all key events.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2170928.component.AlertDialogActivity;

public final class AlertKeyListener implements DialogInterface.OnKeyListener
{
	private AlertDialogActivity activity;

	public AlertKeyListener(AlertDialogActivity alert)
	{
		this.activity = alert;
	}
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	dialog.dismiss();
	    	activity.finish();
	    }
	    return true;
	}
}
