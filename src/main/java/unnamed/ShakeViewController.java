/*
 * Handles one shake of a CShakeView. While the view is locked it does nothing. With the result
 * panel gone it starts a shake; otherwise it plays the hide animation on the view for the current
 * shake type and restarts. In either case the hint is hidden and a sound plays at the music
 * stream's volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2170928.view.CShakeView;

public class ShakeViewController {

	public final CShakeView shakeView;

	public void triggerShake() {
		{
			if (CShakeView.isLocked(shakeView))
				return;
			if (CShakeView.getResultPanel(shakeView).getVisibility() == View.GONE)
				shakeView.startShake();
			else
			{
				// Types other than 11, 12, 18 and 19 run no hide animation but still restart.
				switch (CShakeView.getShakeType(shakeView))
				{
				case 11:
					CShakeView.getType11View(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
					break;
				case 12:
					CShakeView.getType12View(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
					break;
				case 18:
					CShakeView.getType18View(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
					break;
				case 19:
					CShakeView.getType19View(shakeView).startAnimation(CShakeView.getHideAnimation(shakeView));
				}

				shakeView.restartShake();
			}
			// INVISIBLE, so the hint keeps its space.
			CShakeView.getHintView(shakeView).setVisibility(View.INVISIBLE);

			SoundPlayer soundPlayer = CShakeView.getSoundPlayer(shakeView);
			// Volume is the music stream over its maximum: 6 of 15 plays at 0.4.
			float volume = (float)soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Plays the sound id at 1 once (loop 0), with priority 1, at normal rate.
			soundPlayer.soundPool.play(soundPlayer.soundIds.get(1), volume, volume, 1, 0, 1.0F);
		}
	}

	public ShakeViewController(CShakeView shakeView) {
		this.shakeView = shakeView;
	}
}
