/*
 * Refreshes the time label and seek bar from the player's position, and skips the update while the
 * player is not playing.
 */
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
		// A paused or stopped player leaves the label and bar as they were.
		if (MediaPlayerActivity.getPlayer(this.task.listener.activity).isPlaying())
		{
			// The position is held as a float so the ratio below is a fraction and not integer
			// division.
			float position = MediaPlayerActivity.getPlayer(this.task.listener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(this.task.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.task.listener.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
			// Example: position 30000 ms of a 120000 ms track with a bar max of 100 gives 0.25 ×
			// 100 = progress 25.
			MediaPlayerActivity.getSeekBar(this.task.listener.activity).setProgress((int)((position / duration) * MediaPlayerActivity.getSeekBar(this.task.listener.activity).getMax()));
		}
	}
}
