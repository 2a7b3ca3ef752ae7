/*
 * Tests the list page. Each test launches a stored action through ActionLauncher from a plain
 * Activity and replays the intent it starts into a BaseActivity. It then runs the main looper
 * until the list adapter holds an exact row count. The tests steer later requests by changing
 * StubServer's data or ServerConfig.serverUrl partway through: first load, group menu buttons,
 * appending on scroll, refresh, and status and network error dialogs.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2170928.view.CListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CardListAdapter;
import unnamed.DialogRequest;
import unnamed.ItemGroup;
import unnamed.ListItemAdapter;
import unnamed.MapItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class CardListTest extends AppTestCase
{
	/** Opens the page of a stored action as a tap on its icon does. */
	private BaseActivity open(String id) throws Exception
	{
		// The plain Activity stands in as the launching screen, so the intent ActionLauncher
		// starts can be read back with nextStarted and given to a real BaseActivity.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action(id)), null);
		return start(BaseActivity.class, nextStarted(home));
	}

	private static ListView list(BaseActivity page)
	{
		// The page puts its list as the first child of content_frame. The cast fails if the action
		// opened another page type, and getListView unwraps the inner ListView.
		return CListView.getListView((CListView) ((ViewGroup) page.findViewById(R.id.content_frame)).getChildAt(0));
	}

	private static void waitForRows(final ListView list, final int rows) throws Exception
	{
		// This matches an exact count, not a minimum, so it also waits out a late page. The null
		// check covers the time before the page has set any adapter.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
	}

	/** Shows the last row, as a fling to the end does. */
	static void scrollToEnd(AbsListView list)
	{
		// setSelection only records the position. The measure and layout that follow, at the
		// list's current size, create the views at the end, which the scroll test reads back as
		// the footer.
		list.setSelection(list.getCount() - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
	}

	@Test
	public void listActionOpensFirstPageOfCards() throws Exception
	{
		BaseActivity page = open("shops");
		ListView list = list(page);
		waitForRows(list, 51);
		// The shops action yields a CardListAdapter while photo-list yields a ListItemAdapter with
		// the same 51 rows, so the adapter type follows the action, not the row count.
		assertTrue(list.getAdapter() instanceof CardListAdapter);
		assertEquals("Books 1", ((MapItem) list.getAdapter().getItem(0)).title);
		assertEquals("Shops", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
		assertEquals(2, page.menuBar.getChildCount());
		ListView photos = list(open("photo-list"));
		waitForRows(photos, 51);
		assertTrue(photos.getAdapter() instanceof ListItemAdapter);
	}

	@Test
	public void aGroupsOtherActionsStayBesideTheListsOwnAndACardOpensItsFirstAction() throws Exception
	{
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// Builds a group from three stored actions and launches its first with a DialogRequest
		// holding the group. The menu bar then has 4 children instead of the 2 a lone shops page
		// has.
		ItemGroup group = new ItemGroup(new JSONObject().put("items", new JSONArray().put(server.action("shops")).put(server.action("checkin")).put(server.action("viewer"))));
		ActionLauncher.launch(home, group.items.get(0), new DialogRequest(true, group, null));
		BaseActivity page = start(BaseActivity.class, nextStarted(home));
		ListView list = list(page);
		waitForRows(list, 51);
		assertEquals(4, page.menuBar.getChildCount());
		// Tapping the child view at index 1 starts that card's first action, which here dials
		// tel:12345.
		list.getChildAt(1).performClick();
		assertEquals("tel:12345", nextStarted(page).getDataString());
	}

	@Test
	public void scrollingToTheEndAddsThePageAndRefreshReplacesTheRows() throws Exception
	{
		BaseActivity page = open("shops");
		ListView list = list(page);
		waitForRows(list, 51);
		// The first adapter is kept so that appending can be shown to reuse it (assertSame) and
		// refresh to replace it (assertNotSame).
		ListAdapter first = list.getAdapter();
		scrollToEnd(list);
		View footer = list.getChildAt(list.getChildCount() - 1);
		// While the next page loads, the last child is a footer that shows its progress view and
		// hides its title.
		assertEquals(View.VISIBLE, footer.findViewById(R.id.item_progress).getVisibility());
		assertEquals(View.GONE, footer.findViewById(R.id.title).getVisibility());
		waitForRows(list, 80);
		assertSame(first, list.getAdapter());
		assertEquals("Bakery 80", ((MapItem) list.getAdapter().getItem(79)).title);
		// Refresh drops the appended rows, so the count goes back from 80 to 51 on a new adapter.
		page.findViewById(R.id.btn_refresh).performClick();
		waitForRows(list, 51);
		assertNotSame(first, list.getAdapter());
	}

	@Test
	public void failedStatusOffersRetryThatLoadsAgain() throws Exception
	{
		// The new action names a list key that listData lacks, so the server answers with a status
		// instead of rows. org.json accepts the unquoted keys and single quotes used here.
		server.data.getJSONObject("actions").put("lost", new JSONObject("{actionType: 10, pageType: 4, title: 'Lost', _items: 'lost'}"));
		ListView list = list(open("lost"));
		waitForRows(list, 1);
		// The status text becomes the only row, a map with one text entry.
		assertEquals("{text=No list lost}", list.getAdapter().getItem(0).toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, dialog.getListView().getCount());
		assertEquals("Retry", dialog.getListView().getItemAtPosition(0));
		// A list for lost is added before Retry is tapped, so the reload gets one image and
		// switches to a ListItemAdapter.
		server.data.getJSONObject("listData").put("lost", new JSONObject().put("images", new JSONArray().put(new JSONObject().put("id", "1").put("title", "Found"))));
		shadowOf(dialog).clickOnItem(0);
		waitFor(() -> list.getAdapter() instanceof ListItemAdapter);
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void networkFailureOffersRetryOfTheSamePageAndExit() throws Exception
	{
		// The working address is kept so the app can be pointed at an unreachable port and back
		// again.
		String address = ServerConfig.serverUrl;
		BaseActivity page = open("shops");
		ListView list = list(page);
		waitForRows(list, 51);
		// Nothing is expected to listen on loopback port 1, so the next-page request fails and
		// raises the error dialog.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		scrollToEnd(list);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Restoring the address before pressing the positive button lets the retry reach the
		// server. The count of 80 shows it loaded the same next page, not the first.
		ServerConfig.serverUrl = address;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForRows(list, 80);
		// Clearing the recorded dialogs makes the next wait match only the dialog raised by
		// refresh.
		ShadowAlertDialog.reset();
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		page.findViewById(R.id.btn_refresh).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The negative button on the error dialog finishes the page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> page.isFinishing());
	}
}
