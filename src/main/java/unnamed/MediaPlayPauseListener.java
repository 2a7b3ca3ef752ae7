package unnamed;

import android.view.View;

import cn.zhui.client2170928.MediaPlayerActivity;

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
			MediaPlayerActivity.getPlayButton(activity).setImageResource(0x7f0200d6);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(0x7f0200d5);
			MediaPlayerActivity.getPlayer(activity).start();
		}	
	}
}
