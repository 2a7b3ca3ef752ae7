/*
 * Runs on the scheduler's thread once a second and posts a MediaProgressUpdater to the activity's
 * handler, so the view changes run on the handler's thread instead.
 */
package unnamed;

import cn.zhui.client2170928.MediaPlayerActivity;

final class MediaProgressScheduler
	implements Runnable
{
	final MediaPreparedListener listener;

	MediaProgressScheduler(MediaPreparedListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		MediaPlayerActivity.getHandler(this.listener.activity).post(new MediaProgressUpdater(this));
	}
}
