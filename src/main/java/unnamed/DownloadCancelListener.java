package unnamed;

import android.content.DialogInterface;

/** Leaves the download; the dialog closes by itself. */
final class DownloadCancelListener implements DialogInterface.OnClickListener
{
	private final DownloadPromptListener prompt;

	DownloadCancelListener(DownloadPromptListener prompt)
	{
		this.prompt = prompt;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}
}
