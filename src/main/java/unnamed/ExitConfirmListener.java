/*
 * On confirm, whichever button was pressed, sets RESULT_OK on the main activity and calls
 * finishAll() on the application instance. It then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2170928.MyApplication;
import cn.zhui.client2170928.main;

public final class ExitConfirmListener implements DialogInterface.OnClickListener
{
	private main mainActivity;

	public ExitConfirmListener(main mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	public final void onClick(DialogInterface dialog, int which)
	{
		this.mainActivity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
