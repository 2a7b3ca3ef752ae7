/*
 * Tests the content page view ContentShowView. It is opened from the content action with a chosen
 * viewMode and driven with synthetic touch events on its content and thumbnail panels. The tests
 * cover the shown texts, drags that move both panels within bounds, taps that go back through the
 * page stack, and the expanded view a thumbnail tap opens. The page field keeps the activity of
 * the latest open so the tests can reach its views.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2170928.view.ContentShowView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ContentTest extends AppTestCase
{
	/**
	 * Each call to open overwrites this field, so after a second open it refers to the newest
	 * page.
	 */
	private BaseActivity page;

	/** Launches the stand-in's content action as the home would and opens the page it answers. */
	private ContentShowView open(int viewMode) throws Exception
	{
		final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem(server.action("content"));
		// viewMode decides whether a tap on the thumbnails opens the expanded view; mode 1 does
		// not.
		item.viewMode = viewMode;
		ActionLauncher.launch(home, item, null);
		// The one-element array lets the lambda keep the intent it finds. nextStarted returns null
		// until an activity has been started and takes the intent off the queue when it returns
		// it.
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = nextStarted(home)) != null);
		page = start(BaseActivity.class, started[0]);
		return (ContentShowView) ((ViewGroup) page.findViewById(R.id.content_frame)).getChildAt(0);
	}

	private static void touch(View v, int action, int y)
	{
		long now = SystemClock.uptimeMillis();
		// Only y changes between events; x is fixed at 1, and the down and event times are both
		// the current uptime.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, y, 0));
	}

	private static String text(View root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void contentActionOpensServerPage() throws Exception
	{
		ContentShowView view = open(0);
		assertEquals("Our story", text(page.getWindow().getDecorView(), R.id.title_text));
		assertEquals("How it began", text(view, R.id.content_title));
		assertTrue(text(view, R.id.content_text).startsWith("We opened our first shop"));
		assertEquals("Next: the workshop", text(view, R.id.content_next));
		assertEquals(2, ((ViewGroup) ContentShowView.getThumbPanel(view)).getChildCount());
	}

	@Test
	public void dragMovesBothPanelsPastFivePixelsWithinBounds() throws Exception
	{
		ContentShowView view = open(0);
		View content = ContentShowView.getContentPanel(view);
		View thumbs = ContentShowView.getThumbPanel(view);
		int height = content.getHeight();
		// The panel must have a real height below getMaxBottom, leaving room to drag it down.
		assertTrue(height > 0 && height < ContentShowView.getMaxBottom(view));
		touch(content, MotionEvent.ACTION_DOWN, 100);
		// A move of 5 pixels from the down point at y 100 leaves the panel where it is. A move of
		// 6 pixels moves both panels by 6, so the threshold is more than five pixels.
		touch(content, MotionEvent.ACTION_MOVE, 105);
		assertEquals(0, content.getTop());
		touch(content, MotionEvent.ACTION_MOVE, 106);
		assertEquals(6, content.getTop());
		assertEquals(6, thumbs.getTop());
		// A drag far past the end stops the panel's bottom at getMaxBottom without changing its
		// height, and the thumbnails follow it.
		touch(content, MotionEvent.ACTION_MOVE, 5000);
		assertEquals(ContentShowView.getMaxBottom(view), content.getBottom());
		assertEquals(content.getBottom(), thumbs.getBottom());
		assertEquals(height, content.getHeight());
		// Dragging far up stops the top at 0.
		touch(content, MotionEvent.ACTION_MOVE, -5000);
		assertEquals(0, content.getTop());
		touch(content, MotionEvent.ACTION_UP, -5000);
		// Starting from top 0, a 20-pixel drag on the thumbnails, from y 10 to y 30, moves both
		// panels to 20.
		touch(thumbs, MotionEvent.ACTION_DOWN, 10);
		touch(thumbs, MotionEvent.ACTION_MOVE, 30);
		touch(thumbs, MotionEvent.ACTION_UP, 30);
		assertEquals(20, content.getTop());
		assertEquals(20, thumbs.getTop());
		// drags neither go back nor open the expanded view
		assertFalse(page.isFinishing());
		assertEquals(View.GONE, ContentShowView.getExpandedView(view).getVisibility());
	}

	@Test
	public void tapGoesBackAPageThenClosesTheLast() throws Exception
	{
		final ContentShowView view = open(0);
		// Following the next link loads a second page and pushes it on the stack.
		page.findViewById(R.id.content_next).performClick();
		waitFor(() -> ContentShowView.getPageStack(view).size() == 2);
		assertEquals("The workshop", text(view, R.id.content_title));
		// The second page has no further next link, so its view is hidden.
		assertEquals(View.GONE, view.findViewById(R.id.content_next).getVisibility());
		View content = ContentShowView.getContentPanel(view);
		// A down and up without movement counts as a tap, which pops one page and shows the first
		// again.
		touch(content, MotionEvent.ACTION_DOWN, 50);
		touch(content, MotionEvent.ACTION_UP, 50);
		assertEquals(1, ContentShowView.getPageStack(view).size());
		assertEquals("How it began", text(view, R.id.content_title));
		assertFalse(page.isFinishing());
		// A tap on the only page left finishes the activity instead of popping.
		touch(content, MotionEvent.ACTION_DOWN, 50);
		touch(content, MotionEvent.ACTION_UP, 50);
		assertTrue(page.isFinishing());
	}

	@Test
	public void thumbTapShowsExpandedViewOutsideViewMode1() throws Exception
	{
		// In viewMode 1, a tap on the thumbnails leaves the expanded view hidden.
		ContentShowView view = open(1);
		View thumbs = ContentShowView.getThumbPanel(view);
		touch(thumbs, MotionEvent.ACTION_DOWN, 50);
		touch(thumbs, MotionEvent.ACTION_UP, 50);
		assertEquals(View.GONE, ContentShowView.getExpandedView(view).getVisibility());
		view = open(0);
		thumbs = ContentShowView.getThumbPanel(view);
		touch(thumbs, MotionEvent.ACTION_DOWN, 50);
		touch(thumbs, MotionEvent.ACTION_UP, 50);
		// The expanded view replaces both panels and shows the page's two images.
		assertEquals(View.VISIBLE, ContentShowView.getExpandedView(view).getVisibility());
		assertEquals(View.GONE, thumbs.getVisibility());
		assertEquals(View.GONE, ContentShowView.getContentPanel(view).getVisibility());
		assertEquals(2, ((ViewGroup) view.findViewById(R.id.content_images)).getChildCount());
	}
}
