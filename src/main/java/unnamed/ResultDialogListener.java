/*
 * Applies the configured closeAction when the result dialog's button is pressed, and only for a
 * successful response.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2170928.main;

final class ResultDialogListener implements DialogInterface.OnClickListener
{
	private ShowResultRunnable outer;

	ResultDialogListener(ShowResultRunnable outer)
	{
		this.outer = outer;
	}

	/**
	 * Leaves outer null, so clicks on a listener built this way do nothing.
	 */
	ResultDialogListener(ResultDialogRunnable r)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (this.outer != null && this.outer.result.response.success)
			switch (outer.owner.config.closeAction)
			{
			case 1:
				outer.owner.activity.finish();break;
			case 6:
				outer.owner.activity.setResult(2);
				outer.owner.activity.finish();
				break;
			case 7:
				Intent main2 = new Intent(outer.owner.activity, main.class);
				main2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				main2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        outer.owner.activity.startActivity(main2);
		        break;
			case 8:
				Intent retrieveMain = new Intent(outer.owner.activity, main.class);
				retrieveMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				retrieveMain.putExtra("RELOAD", true);
				outer.owner.activity.startActivity(retrieveMain);
			}
	}
}
