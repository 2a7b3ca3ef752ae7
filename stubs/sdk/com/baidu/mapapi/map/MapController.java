/* Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which can't be had: moves and zooms its map. */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController
{
	private final MapView map;
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;

	MapController(MapView map)
	{
		this.map = map;
	}

	public void setZoom(int zoom)
	{
		this.zoom = zoom;
		map.refresh();
	}

	public void setCenter(GeoPoint point)
	{
		center = point;
		map.refresh();
	}

	public void enableClick(boolean clickable)
	{
		this.clickable = clickable;
	}

	/** Centres the map on the place (at once: the stand-in does not animate), then sends the message. */
	public void animateTo(GeoPoint point, Message done)
	{
		setCenter(point);
		if (done != null)
			done.sendToTarget();
	}
}
