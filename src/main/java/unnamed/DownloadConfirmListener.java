/*
 * Builds a download request from the URL given when the dialog was made and queues it with the
 * system service, reached through the prompt's activity.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

/** Hands the file to the system's download manager, which saves it in Downloads. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
	private final DownloadPromptListener prompt;
	private final String url;

	DownloadConfirmListener(DownloadPromptListener prompt, String url)
	{
		this.prompt = prompt;
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// The saved file is named after the URL's last path segment, e.g. a/b/file.apk becomes
		// file.apk.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
		// The notification stays after completion, so the user can open the file from it.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		((DownloadManager) prompt.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
