package unnamed;

import cn.zhui.client2170928.ShareActivity;

final class ShareSuccessRunnable
	implements Runnable
{
	private ShareTask task;

	ShareSuccessRunnable(ShareTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, ShareActivity.getShareResult(this.task.listener.activity).status.message);
	}
}
