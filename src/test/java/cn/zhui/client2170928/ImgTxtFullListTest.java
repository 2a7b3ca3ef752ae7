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
import unnamed.ScrollLoadListener;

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
		return ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
	}

	@Test
	public void imageTextGridShowsTheFirstPage() throws Exception
	{
		BaseActivity activity = open("photo-grid");
		final GridView grid = (GridView) ((ViewGroup) page(activity)).getChildAt(0);
		waitFor(() -> grid.getAdapter().getCount() == 12);
		assertEquals("Harbour 10", ((ImageItem) grid.getAdapter().getItem(9)).title);
		assertEquals("Photo wall", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void gridLoadsTheNextPageOnceAtTheEndUntilTheLastPage() throws Exception
	{
		final CListGridImgTxtView view = (CListGridImgTxtView) page(open("photo-grid"));
		final GridView grid = (GridView) view.getChildAt(0);
		waitFor(() -> grid.getAdapter().getCount() == 12 && !CListGridImgTxtView.isLoading(view));
		ScrollLoadListener listener = new ScrollLoadListener(view);
		listener.onScroll(grid, 0, 12, 12);
		listener.onScroll(grid, 0, 6, 12);
		assertEquals(1, CListGridImgTxtView.getPage(view));
		listener.onScroll(grid, 6, 6, 12);
		assertTrue(CListGridImgTxtView.isLoading(view));
		assertTrue(CListGridImgTxtView.getProgressDialog(view).isShowing());
		listener.onScroll(grid, 7, 5, 12);
		assertEquals(2, CListGridImgTxtView.getPage(view));
		waitFor(() -> grid.getAdapter().getCount() == 24 && !CListGridImgTxtView.isLoading(view));
		assertFalse(CListGridImgTxtView.getProgressDialog(view).isShowing());
		listener.onScroll(grid, 6, 6, 12);
		assertEquals(2, CListGridImgTxtView.getPage(view));
		listener.onScroll(grid, 18, 6, 24);
		waitFor(() -> grid.getAdapter().getCount() == 30 && !CListGridImgTxtView.isLoading(view));
		listener.onScroll(grid, 24, 6, 30);
		assertEquals(3, CListGridImgTxtView.getPage(view));
		assertFalse(CListGridImgTxtView.isLoading(view));
	}

	@Test
	public void fullListLastRowLoadsAndShowsTheWholeList() throws Exception
	{
		final ListView list = (ListView) ((ViewGroup) page(open("shop-index"))).getChildAt(0);
		waitFor(() -> list.getAdapter().getCount() == 6);
		CardListTest.scrollToEnd(list);
		View more = list.getChildAt(list.getChildCount() - 1);
		assertEquals("5 of 80 shown", ((TextView) more.findViewById(R.id.SummaryView)).getText().toString());
		more.performClick();
		assertEquals(View.GONE, more.findViewById(R.id.SummaryView).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.LoadMoreView).getVisibility());
		assertEquals(View.VISIBLE, more.findViewById(R.id.LoadingView).getVisibility());
		waitFor(() -> list.getAdapter().getCount() == 80);
		assertEquals("Bakery 80", ((MapItem) list.getAdapter().getItem(79)).title);
	}
}
