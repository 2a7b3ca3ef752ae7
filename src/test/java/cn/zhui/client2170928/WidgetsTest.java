/*
 * Robolectric tests of three custom widgets, each on a bare Activity made fresh per test:
 * ImgTxtButton's text colour, BaseMenuBar's animated show and hide, and LayoutRelative's swipe
 * rule. Each test builds its widget in code and sets it as the activity's content. It drives the
 * widget with focus changes or synthetic touch events, then reads colours, visibility or a swipe
 * count.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import cn.zhui.client2170928.component.ImgTxtButton;
import cn.zhui.client2170928.component.LayoutRelative;
import cn.zhui.client2170928.view.BaseMenuBar;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest
{
	private Activity activity;
	/**
	 * Raised by the swipe listener in swipeRule and reset by drag, so each drag sees only its own
	 * swipes.
	 */
	private int swipes;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static MotionEvent event(int action, float x, float y)
	{
		// Down time and event time are both now, with one pointer and meta state 0.
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	@Test
	public void buttonTextFollowsFocusAndPress()
	{
		// A focusable TextView sits next to the button, so focus can be moved off the button and
		// back.
		android.widget.LinearLayout page = new android.widget.LinearLayout(activity);
		TextView other = new TextView(activity);
		other.setFocusable(true);
		page.addView(other);
		ImgTxtButton button = new ImgTxtButton(activity);
		page.addView(button);
		activity.setContentView(page);
		other.requestFocus();
		// The label, found by its mText tag, is button_selected while the button has focus or is
		// pressed and button_normal otherwise.
		TextView text = (TextView) button.findViewWithTag("mText");
		int normal = activity.getResources().getColor(R.color.button_normal);
		int selected = activity.getResources().getColor(R.color.button_selected);
		assertEquals(normal, text.getCurrentTextColor());
		button.requestFocus();
		assertEquals(selected, text.getCurrentTextColor());
		other.requestFocus();
		assertEquals(normal, text.getCurrentTextColor());
		button.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1));
		assertEquals(selected, text.getCurrentTextColor());
		button.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, 1));
		assertEquals(normal, text.getCurrentTextColor());
	}

	@Test
	public void menuBarShowsHidesAndIgnoresToggleWhileSliding()
	{
		BaseMenuBar bar = new BaseMenuBar(activity);
		activity.setContentView(bar);
		// With animating forced on, toggle is ignored, so the bar stays GONE, which shows it
		// starts hidden.
		BaseMenuBar.setAnimating(bar, true);
		bar.toggle();
		assertEquals(View.GONE, bar.getVisibility());
		BaseMenuBar.setAnimating(bar, false);
		// Once animating is off, toggle makes the bar VISIBLE at once. A second of looper time
		// lets the animation end, after which the bar is shown and no longer animating.
		bar.toggle();
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(bar.isShown());
		assertFalse(bar.isAnimating());
		// The next toggle hides the bar, and after its animation the visibility is GONE.
		bar.toggle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(bar.isShown());
		assertEquals(View.GONE, bar.getVisibility());
	}

	private boolean drag(LayoutRelative layout, float dx, float dy)
	{
		// Down at (100, 100), a move halfway, a move to the end point and an up there. The result
		// is true only when exactly one swipe was reported.
		swipes = 0;
		layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
		layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2));
		layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy));
		layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100 + dx, 100 + dy));
		return swipes == 1;
	}

	@Test
	public void swipeRule()
	{
		LayoutRelative layout = new LayoutRelative(activity);
		activity.setContentView(layout);
		layout.setSwipeListener(new LayoutRelative.SwipeListener()
		{
			public void onSwipe()
			{
				swipes++;
			}
		});
		// A 120-pixel drag to the right with 3 pixels of vertical drift is a swipe. The same drag
		// leftward, with 40 pixels of drift, with touch turned off, or with swipeEnabled false is
		// not.
		assertTrue(drag(layout, 120, 3));
		assertFalse(drag(layout, -120, 3));
		assertFalse(drag(layout, 120, 40));
		layout.setTouchable(false);
		assertFalse(drag(layout, 120, 3));
		layout.setTouchable(true);
		layout.swipeEnabled = false;
		assertFalse(drag(layout, 120, 3));
	}
}
