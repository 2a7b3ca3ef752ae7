/*
 * Dialog button listener that exits the whole app. It sets RESULT_OK, asks the application to
 * finish all its activities, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2170928.MyApplication;
import cn.zhui.client2170928.PhoneGap;

public final class PhoneGapExitListener
	implements DialogInterface.OnClickListener
{
	private PhoneGap gap;

	public PhoneGapExitListener(PhoneGap gap)
	{
		this.gap = gap;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.gap.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
