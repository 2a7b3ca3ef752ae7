package cn.zhui.client2170928.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;

/**
 * The page's sliding layout: a left-to-right swipe that SwipeGestureListener accepts goes to the swipe listener,
 * wherever it starts (a touch that no child takes is kept for the swipe).
 */
public class LayoutRelative extends RelativeLayout
{
	public interface SwipeListener
	{
		void onSwipe();
	}

	public boolean swipeEnabled = true;
	public boolean swipeActive = true;
	private boolean touchDown;
	private boolean swiped;
	private SwipeListener swipeListener;
	private GestureDetector gestureDetector;

	public LayoutRelative(Context context)
	{
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	public static void setTouchDown(LayoutRelative layout, boolean down)
	{
		layout.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative layout)
	{
		return layout.touchDown;
	}

	public static SwipeListener getSwipeListener(LayoutRelative layout)
	{
		return layout.swipeListener;
	}

	public void setSwipeListener(SwipeListener listener)
	{
		swipeListener = listener;
	}

	/** Lets the layout take a swipe or not. */
	public void setTouchable(boolean touchable)
	{
		swipeActive = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			swiped = false;
		if (gestureDetector.onTouchEvent(event) && !swiped)
		{
			swiped = true;
			if (swipeListener != null)
				swipeListener.onSwipe();
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
			touchDown = false;
		return super.dispatchTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
	}
}
