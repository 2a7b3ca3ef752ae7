/*
 * Closes the media player screen when the attached view is clicked, by finishing the activity
 * passed in at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.MediaPlayerActivity;

public final class MediaCloseListener
	implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public MediaCloseListener(MediaPlayerActivity mediaplayeractivity)
	{
		this.activity = mediaplayeractivity;
	}

	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
