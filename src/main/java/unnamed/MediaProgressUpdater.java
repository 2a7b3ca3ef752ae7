package unnamed;

import cn.zhui.client2170928.MediaPlayerActivity;

final class MediaProgressUpdater
	implements Runnable
{
	private MediaProgressScheduler task;

	MediaProgressUpdater(MediaProgressScheduler task)
	{
		this.task = task;
	}

	public final void run()
	{
		if (MediaPlayerActivity.getPlayer(this.task.listener.activity).isPlaying())
		{
			float f = MediaPlayerActivity.getPlayer(this.task.listener.activity).getCurrentPosition();
			int i = MediaPlayerActivity.getPlayer(this.task.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.task.listener.activity).setText(MediaPlayerActivity.formatTime((int)f) + " / " + MediaPlayerActivity.formatTime(i));
			MediaPlayerActivity.getSeekBar(this.task.listener.activity).setProgress((int)((f / (float)i) * (float)MediaPlayerActivity.getSeekBar(this.task.listener.activity).getMax()));
		}
	}
}
