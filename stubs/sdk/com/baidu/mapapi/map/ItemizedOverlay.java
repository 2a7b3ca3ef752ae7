/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which can't be had: markers drawn with one
 * picture, its bottom centre at each item's place; a tap on a marker goes to onTap(index).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay
{
	private final Drawable marker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView map)
	{
		this.marker = marker;
	}

	public void addItem(List<OverlayItem> list)
	{
		items.addAll(list);
	}

	@Override
	void draw(Canvas canvas, MapView map)
	{
		Rect box = marker.getBounds();
		for (OverlayItem item : items)
		{
			Point at = map.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(at.x - box.width() / 2, at.y - box.height());
			marker.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTap(GeoPoint point, MapView map)
	{
		Point tap = map.toPixels(point);
		Rect box = marker.getBounds();
		for (int i = 0; i < items.size(); i++)
		{
			Point at = map.toPixels(items.get(i).getPoint());
			if (Math.abs(tap.x - at.x) <= box.width() / 2 && tap.y <= at.y && tap.y >= at.y - box.height())
				return onTap(i);
		}
		return false;
	}

	protected boolean onTap(int index)
	{
		return false;
	}
}
