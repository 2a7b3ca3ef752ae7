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

	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
	{
		if (flag)
		{
			MediaPlayerActivity.getPlayer(activity).seekTo((int)((double)i * 1.0 / (double)seekbar.getMax() * (double)MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekbar.setProgress(i);
		}
	}

	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}
}
