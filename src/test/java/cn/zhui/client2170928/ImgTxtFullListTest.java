/*
 * Tests two paged lists, each opened through a launched action. One is a grid of pictures with
 * text that loads the next page whenever it is scrolled to its end. The other is a full list whose
 * last row loads all remaining rows when clicked. open launches the action from a bare activity
 * and starts the page activity from the intent it produced; page returns the view that page put in
 * its content frame. The grid test first points the shared server address at a port with nothing
 * listening, so one page load fails. It then restores the address so later scrolls succeed.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2170928.view.CListGridImgTxtView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ImageItem;
import unnamed.MapItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class ImgTxtFullListTest extends AppTestCase
{
	private BaseActivity open(String id) throws Exception
	{
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action(id)), null);
		return start(BaseActivity.class, nextStarted(home));
	}

	private static View page(BaseActivity activity)
	{
		// The page's own view is the first child of the content frame.
		return ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
	}

	@Test
	public void imageTextGridShowsTheFirstPage() throws Exception
	{
		BaseActivity activity = open("photo-grid");
		final GridView grid = (GridView) ((ViewGroup) page(activity)).getChildAt(0);
		// A full page holds 50 items, so a count of 50 means the first page has arrived.
		waitFor(() -> grid.getAdapter().getCount() == 50);
		assertEquals("Harbour 10", ((ImageItem) grid.getAdapter().getItem(9)).title);
		assertEquals("Photo wall", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void scrollingTheGridToItsEndLoadsEachPageUntilTheLastAndAsksAFailedPageAgain() throws Exception
	{
		final CListGridImgTxtView view = (CListGridImgTxtView) page(open("photo-grid"));
		final GridView grid = (GridView) view.getChildAt(0);
		waitFor(() -> grid.getAdapter().getCount() == 50 && !CListGridImgTxtView.isLoading(view));
		String address = ServerConfig.serverUrl;
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		CardListTest.scrollToEnd(grid);
		// The progress dialog shows as soon as the scroll starts a load, before the failing
		// request returns.
		assertTrue(CListGridImgTxtView.getProgressDialog(view).isShowing());
		waitFor(() -> !CListGridImgTxtView.isLoading(view));
		// After the failed load the page counter is still 1, so the next scroll asks for the same
		// page again.
		assertEquals(1, CListGridImgTxtView.getPage(view));
		ServerConfig.serverUrl = address;
		// Two more scrolls bring the count to 100 and then 110; the third page carries only 10
		// items.
		for (final int count : new int[] { 100, 110 })
		{
			CardListTest.scrollToEnd(grid);
			waitFor(() -> grid.getAdapter().getCount() == count && !CListGridImgTxtView.isLoading(view));
		}
		assertEquals("Harbour 110", ((ImageItem) grid.getAdapter().getItem(109)).title);
		// Scrolling after the short third page starts no load, and the counter stays at 3.
		CardListTest.scrollToEnd(grid);
		assertFalse(CListGridImgTxtView.isLoading(view));
		assertEquals(3, CListGridImgTxtView.getPage(view));
	}

	@Test
	public void fullListLastRowLoadsAndShowsTheWholeList() throws Exception
	{
		final ListView list = (ListView) ((ViewGroup) page(open("shop-index"))).getChildAt(0);
		// Six adapter entries: five rows plus the trailing "more" row, whose summary reports 5 of
		// the 80 items.
		waitFor(() -> list.getAdapter().getCount() == 6);
		CardListTest.scrollToEnd(list);
		View more = list.getChildAt(list.getChildCount() - 1);
		assertEquals("5 of 80 shown", ((TextView) more.findViewById(R.id.SummaryView)).getText().toString());
		// The click immediately swaps the summary and the load button for the loading view, before
		// any rows arrive.
		more.performClick();
		assertEquals(View.GONE, more.findViewById(R.id.SummaryView).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.LoadMoreView).getVisibility());
		assertEquals(View.VISIBLE, more.findViewById(R.id.LoadingView).getVisibility());
		waitFor(() -> list.getAdapter().getCount() == 80);
		assertEquals("Bakery 80", ((MapItem) list.getAdapter().getItem(79)).title);
	}
}
