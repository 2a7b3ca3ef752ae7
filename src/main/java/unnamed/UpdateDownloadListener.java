/*
 * Dialog button handler that opens the stored download URL with an ACTION_VIEW intent, so the
 * system chooses which app handles it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the new version's download. */
final class UpdateDownloadListener implements DialogInterface.OnClickListener
{
	private Activity activity;
	private String url;

	UpdateDownloadListener(Activity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
