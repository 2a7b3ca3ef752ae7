/*
 * Dialog button listener that sets the PhoneGap activity's result to RESULT_CANCELED; it dismisses
 * and finishes nothing itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2170928.PhoneGap;

public final class PhoneGapCancelListener
	implements DialogInterface.OnClickListener
{
	private PhoneGap gap;

	public PhoneGapCancelListener(PhoneGap gap)
	{
		this.gap = gap;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.gap.setResult(Activity.RESULT_CANCELED);
	}
}
