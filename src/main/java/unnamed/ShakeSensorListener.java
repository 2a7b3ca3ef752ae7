package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import cn.zhui.client2170928.view.CShakeView;

/** Takes a jolt of the accelerometer past the threshold on any axis as a shake of the page in front. */
public final class ShakeSensorListener implements SensorEventListener
{
	private static final float THRESHOLD = 17;
	private final ShakeViewController controller;

	public ShakeSensorListener(ShakeViewController controller)
	{
		this.controller = controller;
	}

	public final void onSensorChanged(SensorEvent event)
	{
		if (!CShakeView.getActivity(controller.shakeView).inFront)
			return;
		if (Math.abs(event.values[0]) > THRESHOLD || Math.abs(event.values[1]) > THRESHOLD || Math.abs(event.values[2]) > THRESHOLD)
			controller.triggerShake();
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
