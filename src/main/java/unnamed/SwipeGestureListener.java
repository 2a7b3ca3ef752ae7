/*
 * Gesture callbacks for a LayoutRelative. They act only while its swipeEnabled and swipeActive
 * flags are both set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2170928.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	private LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative relative)
	{
		this.relative = relative;
	}

	public final boolean onDown(MotionEvent event)
	{
		if ((relative.swipeEnabled) && (relative.swipeActive))
			LayoutRelative.setTouchDown(relative, true);

		return super.onDown(event);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		boolean swipe = false;
		if ((e1 != null) && (e2 != null))
		{
			if ((relative.swipeEnabled) && (relative.swipeActive))
			{
				// True for a rightward move with under 6 px of vertical drift. From (100, 200) to
				// (150, 203): -50 < 0 and 3 < 6, so it counts.
				swipe = (e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY() - e2.getY()) < 6.0F);
			}
		}
		return swipe;
	}
}
