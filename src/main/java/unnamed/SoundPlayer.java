/*
 * Loads the shake sound into a one-stream SoundPool on the music stream and keeps its pool id
 * under key 1, beside the context's AudioManager.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import cn.zhui.client2170928.R;

/** The page's sounds, by number: 1 is the shake sound. */
public class SoundPlayer
{
	public final AudioManager audioManager;
	public final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public final HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context)
	{
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// SoundPool.load works asynchronously, so the id can be played only once loading finishes.
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
