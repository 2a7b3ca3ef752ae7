/*
 * Shows the status message of ShareActivity's current share result, using the activity reached
 * through the task's listener.
 */
package unnamed;

import cn.zhui.client2170928.ShareActivity;

final class ShareRefusedRunnable
	implements Runnable
{
	private ShareTask task;

	ShareRefusedRunnable(ShareTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, ShareActivity.getShareResult(this.task.listener.activity).status.message);
	}
}
