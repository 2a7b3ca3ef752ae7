package unnamed;

import android.content.DialogInterface;

/** The button of the shake error dialog: it only closes the dialog, and the page stays. */
final class ShakeErrorDialogListener implements DialogInterface.OnClickListener
{
	ShakeErrorDialogListener(ShakeErrorDialogRunnable dialogRunnable)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
