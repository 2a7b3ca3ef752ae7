/* Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which can't be had: a layer the map draws and hands taps to. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Overlay
{
	void draw(Canvas canvas, MapView map)
	{
	}

	/** A tap on the map at this place; true when the layer took it. */
	public boolean onTap(GeoPoint point, MapView map)
	{
		return false;
	}
}
