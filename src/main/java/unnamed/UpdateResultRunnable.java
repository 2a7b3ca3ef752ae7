/*
 * Once endCheck returns true, shows an alert with the update message; its download button opens
 * the URL through UpdateDownloadListener, and cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.R;

/** Offers the new version's download. */
final class UpdateResultRunnable implements Runnable
{
	private UpdateCheckTask task;
	private String message;
	private String url;

	UpdateResultRunnable(UpdateCheckTask task, String message, String url)
	{
		this.task = task;
		this.message = message;
		this.url = url;
	}

	public final void run()
	{
		OptionListActivity activity = task.parent.adapter.activity;
		// When endCheck is false, no dialog appears.
		if (!OptionListActivity.endCheck(activity))
			return;
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.simple_update).setMessage(message)
				.setPositiveButton(R.string.download, new UpdateDownloadListener(activity, url)).setNegativeButton(R.string.Cancel, null).show();
	}
}
