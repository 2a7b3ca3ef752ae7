/*
 * Tests the media player screen. handleUri turns a "media:" link into an intent whose "Url" extra
 * holds the full server address. ShadowMediaPlayer is given media info for that address: a
 * duration and a preparation delay the fake player will use. The main looper's clock is then moved
 * forward to drive preparation and the time display. The second test checks formatTime and how the
 * seek bar maps its progress onto the duration.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppUtil;
import unnamed.HttpUtil;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends AppTestCase
{
	private static int image(MediaPlayerActivity player)
	{
		// Returns the resource id the play button's current drawable was made from, which tells
		// the play and pause icons apart.
		return shadowOf(MediaPlayerActivity.getPlayButton(player).imageView.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void mediaLinkPlaysWithTheTimeAdvancingPausesSeeksAndCloses() throws Exception
	{
		Activity page = Robolectric.setupActivity(Activity.class);
		// The path after "media:" is appended to the server address.
		AppUtil.handleUri(page, "media:/media/silence.wav");
		Intent intent = nextStarted(page);
		String url = server.url() + "/media/silence.wav";
		assertEquals(url, intent.getStringExtra("Url"));
		// The device's decoder: the served file's length at 8000 bytes a second.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo((HttpUtil.fetch(url, true).length - 44) / 8, 500));
		MediaPlayerActivity activity = start(MediaPlayerActivity.class, intent);
		MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
		assertEquals(View.VISIBLE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		// After 500 ms preparation has finished, so playback runs and the loading view is gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(player.isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two seconds into a file of about three, the time reads 00:02 / 00:03 and the seek bar
		// sits at about 2/3 of 100, within 1.
		waitFor(() -> "00:02 / 00:03".equals(MediaPlayerActivity.getTimeView(activity).getText().toString()));
		assertEquals(67, MediaPlayerActivity.getSeekBar(activity).getProgress(), 1);
		MediaPlayerActivity.getPlayButton(activity).performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.media_play, image(activity));
		MediaPlayerActivity.getPlayButton(activity).performClick();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.media_pause, image(activity));
		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void timeIsMinutesAndSecondsAndTheSeekBarSeeksItsShareOfTheDuration() throws Exception
	{
		// Milliseconds are cut to whole seconds (999 shows 00:00), and minutes go past 59 without
		// an hours part (4500000 ms shows 75:00).
		assertEquals("00:00", MediaPlayerActivity.formatTime(999));
		assertEquals("01:05", MediaPlayerActivity.formatTime(65000));
		assertEquals("75:00", MediaPlayerActivity.formatTime(4500000));
		String url = server.url() + "/media/silence.wav";
		// A 200000 ms track with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(200000, 0));
		MediaPlayerActivity activity = start(MediaPlayerActivity.class, new Intent().putExtra("Url", url));
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar seekBar = MediaPlayerActivity.getSeekBar(activity);
		// A change made by the user to 33 seeks to 33% of 200000, which is 66000. A change to 80
		// not made by the user leaves the position where it was.
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 33, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(66000, MediaPlayerActivity.getPlayer(activity).getCurrentPosition());
		assertEquals(33, seekBar.getProgress());
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 80, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(66000, MediaPlayerActivity.getPlayer(activity).getCurrentPosition());
	}
}
