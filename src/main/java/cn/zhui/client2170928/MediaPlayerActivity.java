/*
 * Builds a player screen for the "Url" extra, with the URL as the title. The play/pause button,
 * the close button and the seek bar get listeners built with this activity. A MediaPlayer is
 * prepared asynchronously, and MediaPreparedListener is told when it is ready. The views, handler,
 * scheduler and player are returned by static getters for those listeners. formatTime turns player
 * milliseconds into minutes and seconds.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import cn.zhui.client2170928.component.ImgTxtButton;
import unnamed.AppUtil;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/** Plays the media at its "Url" (the "media:" link): a loading view until it plays, then the time and a seek bar. */
public class MediaPlayerActivity extends Activity
{
	private MediaPlayer player;
	private Handler handler = new Handler();
	/**
	 * One background thread for timed tasks; shutdownNow in onDestroy interrupts a task that is
	 * running.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImgTxtButton playButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		String url = getIntent().getStringExtra("Url");
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		titleView.setText(url);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton = (ImgTxtButton) findViewById(R.id.media_play);
		playButton.setText(getString(R.string.media_play_pause));
		playButton.setImageResource(R.drawable.media_pause);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		ImgTxtButton closeButton = (ImgTxtButton) findViewById(R.id.media_close);
		closeButton.setText(getString(R.string.dialog_close));
		closeButton.setImageResource(R.drawable.media_close);
		closeButton.setOnClickListener(new MediaCloseListener(this));
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try
		{
			player.setDataSource(url);
			// prepareAsync returns at once, and readiness arrives later through the prepared
			// listener.
			player.prepareAsync();
		}
		catch (Exception e)
		{
			// A bad URL or player state is only logged, and the screen stays open.
			AppUtil.log("MediaPlayerActivity", String.valueOf(e));
		}
	}

	@Override
	protected void onDestroy()
	{
		// The scheduler stops and pending handler posts are cleared before release, so queued
		// updates can't reach a released player.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as "mm:ss". */
	public static String formatTime(int millis)
	{
		// For example 125500 ms gives 125 s, shown as 02:05. Minutes are not capped at 59, so
		// 3600000 gives 60:00.
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity)
	{
		return activity.player;
	}

	public static Handler getHandler(MediaPlayerActivity activity)
	{
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
	{
		return activity.scheduler;
	}

	public static View getLoadingView(MediaPlayerActivity activity)
	{
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity)
	{
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity)
	{
		return activity.titleView;
	}

	public static ImgTxtButton getPlayButton(MediaPlayerActivity activity)
	{
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity)
	{
		return activity.seekBar;
	}
}
