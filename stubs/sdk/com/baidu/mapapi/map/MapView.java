/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi.map.MapView), which can't be had: a plain view with no
 * map tiles. It draws its overlays around the centre its controller sets (at 256 * 2^zoom pixels per 360
 * degrees), places its children with their bottom centre at their GeoPoint (top left without one) and hands
 * a tap to its overlays, topmost first, as the place tapped.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup
{
	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
		GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment)
		{
			super(width, height);
			this.point = point;
		}
	}

	private final MapController controller = new MapController(this);
	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context)
	{
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xFFE8E4D8);
	}

	public MapController getController()
	{
		return controller;
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	public GeoPoint getMapCenter()
	{
		return controller.center;
	}

	/** The stand-in shows no zoom buttons. */
	public void setBuiltInZoomControls(boolean show)
	{
	}

	public void refresh()
	{
		requestLayout();
		invalidate();
	}

	public void onResume()
	{
	}

	/** The stand-in keeps no state of its own. */
	public void onSaveInstanceState(Bundle state)
	{
	}

	public void destroy()
	{
		overlays.clear();
		removeAllViews();
	}

	private double scale()
	{
		return 256 * Math.pow(2, controller.zoom) / 360E6;
	}

	Point toPixels(GeoPoint point)
	{
		return new Point((int) (getWidth() / 2 + (point.getLongitudeE6() - controller.center.getLongitudeE6()) * scale()),
				(int) (getHeight() / 2 - (point.getLatitudeE6() - controller.center.getLatitudeE6()) * scale()));
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params)
	{
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams()
	{
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			GeoPoint point = ((LayoutParams) child.getLayoutParams()).point;
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			Point at = point == null ? new Point(w / 2, h) : toPixels(point);
			child.layout(at.x - w / 2, at.y - h, at.x - w / 2 + w, at.y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		for (Overlay overlay : overlays)
			overlay.draw(canvas, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP && controller.clickable)
		{
			GeoPoint point = new GeoPoint((int) (controller.center.getLatitudeE6() - (event.getY() - getHeight() / 2) / scale()),
					(int) (controller.center.getLongitudeE6() + (event.getX() - getWidth() / 2) / scale()));
			for (int i = overlays.size() - 1; i >= 0; i--)
				if (overlays.get(i).onTap(point, this))
					break;
		}
		return true;
	}
}
