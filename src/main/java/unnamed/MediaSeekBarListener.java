/*
 * Seeks the media player when the user drags the seek bar, converting bar progress into a time
 * within the track. Changes made by code, such as the updater's setProgress, arrive with fromUser
 * false and are ignored, so they cause no seek.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2170928.MediaPlayerActivity;

public final class MediaSeekBarListener
	implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity mediaplayeractivity)
	{
		this.activity = mediaplayeractivity;
	}

	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
	{
		if (fromUser)
		{
			// Example: progress 50 of max 100 on a 200000 ms track seeks to 0.5 × 200000 = 100000
			// ms.
			MediaPlayerActivity.getPlayer(activity).seekTo((int)((double)progress / seekbar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekbar.setProgress(progress);
		}
	}

	/**
	 * The start and stop of a drag need no action, since seeking happens on each change.
	 */
	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}
}
