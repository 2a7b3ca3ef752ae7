/*
 * Turns accelerometer shakes into server requests and shows the answer as one of four cards from
 * the cshake layout. The constructor registers a ShakeSensorListener whose events go through a
 * ShakeViewController built on this page. startShake sets the shaking flag and runs a ShakeTask,
 * and showResult keeps the answer, shows only the matching card and runs ShakeViewUpdater to fill
 * it. Other classes reach the views and the state through static accessors, and each view getter
 * looks its view up by id on every call. onDestroy, registered as the activity's destroy action,
 * stops the sensor and frees the sound pool.
 */
package cn.zhui.client2170928.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.DestroyAction;
import unnamed.ResourceUtil;
import unnamed.ShakeResult;
import unnamed.ShakeSensorListener;
import unnamed.ShakeTask;
import unnamed.ShakeViewController;
import unnamed.ShakeViewUpdater;
import unnamed.SoundPlayer;

/**
 * The shake page (kind 12): shaking the phone asks the server for a result and shows it as a card
 * of the result's type (11 header, 12 footer, 18 secondary, 19 button).
 */
public class CShakeView extends FrameLayout implements DestroyAction
{
	/**
	 * Parallel to CARD_IDS: the card at index i is shown for the type at index i, so type 18 shows
	 * shake_card18.
	 */
	private static final int[] CARD_TYPES = { 11, 12, 18, 19 };
	private static final int[] CARD_IDS = { R.id.shake_card11, R.id.shake_card12, R.id.shake_card18, R.id.shake_card19 };

	private final BaseActivity activity;
	private final SensorManager sensorManager;
	private final ShakeSensorListener sensorListener;
	private final SoundPlayer soundPlayer;
	private final Animation hideAnimation;
	private final int imageSize;
	private boolean shaking;
	private int shakeType;
	private ShakeResult model;

	public CShakeView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.cshake, this);
		soundPlayer = new SoundPlayer(activity);
		// 60 dp converted to pixels once through ResourceUtil.dipToPx and kept for the image
		// views.
		imageSize = ResourceUtil.dipToPx(activity, 60);
		// Fades from fully opaque to transparent over 300 ms; fillAfter keeps the card at alpha 0
		// after the animation ends, until that animation is cleared.
		hideAnimation = new AlphaAnimation(1, 0);
		hideAnimation.setDuration(300);
		hideAnimation.setFillAfter(true);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		sensorListener = new ShakeSensorListener(new ShakeViewController(this));
		// Readings arrive at the normal sensor rate from the moment the page is built until
		// onDestroy unregisters the listener.
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		// The page is its own destroy action, so the activity calls onDestroy.
		activity.setDestroyAction(this);
		activity.showContent(this);
	}

	public void onDestroy()
	{
		// Without this the listener would go on receiving accelerometer events; once the pool is
		// released, nothing may be played through soundPlayer.
		sensorManager.unregisterListener(sensorListener);
		soundPlayer.soundPool.release();
	}

	/** Locks the page and asks the server for a result. */
	public void startShake()
	{
		// Set before the task starts, so isLocked reports true while the request is out; this
		// class never clears it, only setShaking can.
		shaking = true;
		new ShakeTask(this).execute();
	}

	/** Shakes again while the shown card fades out; the new result takes its place. */
	public void restartShake()
	{
		startShake();
	}

	/** Keeps a result and shows only the card of its type, ready for ShakeViewUpdater to fill. */
	public void showResult(ShakeResult result)
	{
		model = result;
		shakeType = result.type;
		for (int i = 0; i < CARD_IDS.length; i++)
		{
			View card = findViewById(CARD_IDS[i]);
			// Removes any fade that fillAfter left at alpha 0, so a card shown again is visible.
			card.clearAnimation();
			// A type other than 11, 12, 18 or 19 hides all four cards.
			card.setVisibility(CARD_TYPES[i] == shakeType ? VISIBLE : GONE);
		}
		// Called with run, not posted, so the fill happens on the calling thread right after the
		// cards are switched.
		new ShakeViewUpdater(this).run();
	}

	public static BaseActivity getActivity(CShakeView view)
	{
		return view.activity;
	}

	public static boolean isLocked(CShakeView view)
	{
		return view.shaking;
	}

	public static void setShaking(CShakeView view, boolean shaking)
	{
		view.shaking = shaking;
	}

	public static int getShakeType(CShakeView view)
	{
		return view.shakeType;
	}

	public static ShakeResult getModel(CShakeView view)
	{
		return view.model;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view)
	{
		return view.soundPlayer;
	}

	public static Animation getHideAnimation(CShakeView view)
	{
		return view.hideAnimation;
	}

	public static int getImageSize(CShakeView view)
	{
		return view.imageSize;
	}

	public static View getHintView(CShakeView view)
	{
		return view.findViewById(R.id.shake_hint);
	}

	public static View getResultPanel(CShakeView view)
	{
		return view.findViewById(R.id.shake_result);
	}

	public static View getType11View(CShakeView view)
	{
		return view.findViewById(R.id.shake_card11);
	}

	public static View getType12View(CShakeView view)
	{
		return view.findViewById(R.id.shake_card12);
	}

	public static View getType18View(CShakeView view)
	{
		return view.findViewById(R.id.shake_card18);
	}

	public static View getType19View(CShakeView view)
	{
		return view.findViewById(R.id.shake_card19);
	}

	public static ImageView getPhotoView(CShakeView view)
	{
		return (ImageView) view.findViewById(R.id.shake_photo);
	}

	public static TextView getTitleView(CShakeView view)
	{
		return (TextView) view.findViewById(R.id.shake_title);
	}

	public static TextView getSubtitleView(CShakeView view)
	{
		return (TextView) view.findViewById(R.id.shake_subtitle);
	}

	public static View getActionView(CShakeView view)
	{
		// The whole type 11 card serves as its action view; the other action getters likewise
		// return their whole card.
		return getType11View(view);
	}

	public static ImageView getFooterImageView(CShakeView view)
	{
		return (ImageView) view.findViewById(R.id.shake_footer_image);
	}

	public static TextView getFooterLabelView(CShakeView view)
	{
		return (TextView) view.findViewById(R.id.shake_footer_label);
	}

	public static TextView getFooterValueView(CShakeView view)
	{
		return (TextView) view.findViewById(R.id.shake_footer_value);
	}

	public static ImageView getFooterIconView(CShakeView view)
	{
		return (ImageView) view.findViewById(R.id.shake_footer_icon);
	}

	public static View getFooterActionView(CShakeView view)
	{
		return getType12View(view);
	}

	public static ImageView getSecondaryImageView(CShakeView view)
	{
		return (ImageView) view.findViewById(R.id.shake_secondary_image);
	}

	public static TextView getSecondaryTitleView(CShakeView view)
	{
		return (TextView) view.findViewById(R.id.shake_secondary_title);
	}

	public static ImageView getSecondaryIconView(CShakeView view)
	{
		return (ImageView) view.findViewById(R.id.shake_secondary_icon);
	}

	public static TextView getSecondarySubtitleView(CShakeView view)
	{
		return (TextView) view.findViewById(R.id.shake_secondary_subtitle);
	}

	public static TextView getSecondaryExtraView(CShakeView view)
	{
		return (TextView) view.findViewById(R.id.shake_secondary_extra);
	}

	public static View getSecondaryActionView(CShakeView view)
	{
		return getType18View(view);
	}

	public static ImageView getButtonImageView(CShakeView view)
	{
		return (ImageView) view.findViewById(R.id.shake_button_image);
	}

	public static View getButtonActionView(CShakeView view)
	{
		return getType19View(view);
	}
}
