/* Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which can't be had: the my-location layer, a dot where the device is. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay
{
	private LocationData data;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLocationOverlay(MapView map)
	{
		paint.setColor(0xFF2B5797);
	}

	public void setData(LocationData data)
	{
		this.data = data;
	}

	/** The stand-in has no compass to show. */
	public void enableCompass()
	{
	}

	public void disableCompass()
	{
	}

	@Override
	void draw(Canvas canvas, MapView map)
	{
		if (data == null)
			return;
		Point at = map.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
		canvas.drawCircle(at.x, at.y, 8, paint);
	}
}
