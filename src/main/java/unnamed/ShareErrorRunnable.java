/*
 * Shows an exception's message through ShareActivity.showMessage; ShareTask posts it to the
 * activity's handler when sharing throws.
 */
package unnamed;

import cn.zhui.client2170928.ShareActivity;

final class ShareErrorRunnable
	implements Runnable
{
	private ShareTask task;
	private Exception exception;

	ShareErrorRunnable(ShareTask task, Exception exception)
	{
		this.task = task;
		this.exception = exception;
	}

	public final void run()
	{
		ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, this.exception.getMessage());
	}
}
