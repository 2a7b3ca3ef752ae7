/*
 * Logs the update check's exception, then shows a long network-error toast only when
 * OptionListActivity.endCheck returns true.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.R;

/** Says that the update check failed. */
final class UpdateErrorRunnable implements Runnable
{
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	public final void run()
	{
		OptionListActivity activity = task.parent.adapter.activity;
		AppUtil.log("UpdateCheckTask", String.valueOf(error));
		// When endCheck is false, the error is only logged.
		if (OptionListActivity.endCheck(activity))
			Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
	}
}
