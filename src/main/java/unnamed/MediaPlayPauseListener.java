/*
 * Toggles playback of the media player screen on a button click and swaps the button image to
 * match. While the player is playing, a click pauses it and shows the play icon. Otherwise the
 * click starts playback and shows the pause icon, so after each click the icon names the action
 * the next click will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.MediaPlayerActivity;
import cn.zhui.client2170928.R;

public final class MediaPlayPauseListener
	implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public MediaPlayPauseListener(MediaPlayerActivity mediaplayeractivity)
	{
		this.activity = mediaplayeractivity;
	}

	public final void onClick(View view)
	{
		if (MediaPlayerActivity.getPlayer(activity).isPlaying())
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}	
	}
}
