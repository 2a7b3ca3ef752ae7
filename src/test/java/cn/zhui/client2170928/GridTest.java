/*
 * Tests the grid and gallery list pages, started directly from an ActionItem extra built from a
 * stored action. allPagesLoaded treats loading as complete when the adapter holds the full count,
 * no load is running, and the latest page came back empty. That means the grid kept requesting
 * pages until the server ran out. The tests cover appending, thumbnail drill-down, map items shown
 * ahead of images, navigation reloads with highlighting, gallery taps, and status and error
 * dialogs with retry and close.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2170928.view.CListGalleryView;
import cn.zhui.client2170928.view.CListGridView;
import unnamed.ActionItem;
import unnamed.ImageGridAdapter;
import unnamed.ListPage;
import unnamed.MapItem;
import unnamed.ServerConfig;
import unnamed.ThumbGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class GridTest extends AppTestCase
{
	private BaseActivity open(String id) throws Exception
	{
		// This skips ActionLauncher and hands the action to BaseActivity under the ActionItem
		// extra.
		return start(BaseActivity.class, new Intent().putExtra("ActionItem", new ActionItem(server.action(id))));
	}

	private static <T> T page(BaseActivity activity)
	{
		// The unchecked cast takes its type from the caller's variable, so a wrong page type fails
		// with ClassCastException at the assignment.
		return (T) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
	}

	/** All count cells are shown and the scroll has asked for the page after the last, which was empty. */
	private static boolean allPagesLoaded(CListGridView view, int count)
	{
		// getData holds the latest page fetched. Its map and image lists being empty together
		// shows the request after the last full page returned nothing.
		ListPage last = CListGridView.getData(view);
		return cells(view) != null && cells(view).getCount() == count && !CListGridView.isLoading(view)
				&& last.mapItems.size() + last.imageItems.size() == 0;
	}

	private static Adapter cells(CListGridView view)
	{
		return CListGridView.getGridView(view).getAdapter();
	}

	@Test
	public void gridShowsCellsAndAppendsThePageAfter() throws Exception
	{
		BaseActivity activity = open("shop");
		final CListGridView view = page(activity);
		// The 6 cells of page 1 show all at once, so page 2 is asked for and its 2 are added.
		waitFor(() -> allPagesLoaded(view, 8));
		assertTrue(cells(view) instanceof ImageGridAdapter);
		// Tea comes from page 1 and Nuts, at index 7, from the appended page 2.
		assertEquals("Tea", ((MapItem) cells(view).getItem(0)).title);
		assertEquals("Nuts", ((MapItem) cells(view).getItem(7)).title);
		assertEquals(8, CListGridView.getMapItems(view).size());
		assertEquals("Shop", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
		// Tapping the last cell starts its action, which dials tel:10086.
		cells(view).getView(7, null, CListGridView.getGridView(view)).performClick();
		assertEquals("tel:10086", nextStarted(activity).getDataString());
	}

	@Test
	public void thumbnailDrillsDownReplacingTheCells() throws Exception
	{
		final CListGridView view = page(open("albums"));
		waitFor(() -> allPagesLoaded(view, 2));
		assertTrue(cells(view) instanceof ThumbGridAdapter);
		// Tapping the first thumbnail reloads with itemId spring, and three image cells replace
		// the two thumbnails.
		cells(view).getView(0, null, CListGridView.getGridView(view)).performClick();
		waitFor(() -> cells(view).getCount() == 3);
		assertEquals("spring", CListGridView.getRequest(view).itemId);
		assertEquals(3, CListGridView.getImageItems(view).size());
	}

	@Test
	public void mapItemsTakePrecedenceOverImageItems() throws Exception
	{
		final CListGridView view = page(open("albums"));
		waitFor(() -> allPagesLoaded(view, 2));
		// Summer holds a picture and a place: the place is shown.
		cells(view).getView(1, null, CListGridView.getGridView(view)).performClick();
		// When a reply holds both kinds of item, the adapter switches to ImageGridAdapter and
		// shows only the single map item.
		waitFor(() -> cells(view) instanceof ImageGridAdapter);
		assertEquals(1, cells(view).getCount());
		assertEquals("Beach kiosk", ((MapItem) cells(view).getItem(0)).title);
	}

	@Test
	public void navEntryReloadsWithItsSelectionHighlighted() throws Exception
	{
		final CListGridView view = page(open("shop"));
		waitFor(() -> allPagesLoaded(view, 8));
		// The navigation list is the first child of the grid view, with two entries.
		ListView nav = (ListView) view.getChildAt(0);
		assertEquals(2, nav.getAdapter().getCount());
		// Clicking the second entry's title reloads the grid with that entry's three cells,
		// starting with Chips.
		nav.getAdapter().getView(1, null, nav).findViewById(R.id.title).performClick();
		waitFor(() -> cells(view).getCount() == 3);
		assertEquals("Chips", ((MapItem) cells(view).getItem(0)).title);
		// The same list is read back to compare colors: the selected entry uses emphasize_text and
		// the other entry does not.
		int selected = view.getResources().getColor(R.color.emphasize_text);
		ListView shown = (ListView) view.getChildAt(0);
		assertEquals(selected, ((TextView) shown.getAdapter().getView(1, null, shown).findViewById(R.id.title)).getCurrentTextColor());
		assertTrue(selected != ((TextView) shown.getAdapter().getView(0, null, shown).findViewById(R.id.title)).getCurrentTextColor());
	}

	@Test
	public void galleryShowsImagesAndATapReloadsForIt() throws Exception
	{
		final CListGalleryView view = page(open("gallery"));
		final Gallery gallery = CListGalleryView.getGallery(view);
		waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 3);
		gallery.getAdapter().getView(0, null, gallery).performClick();
		// Tapping the first image reloads for itemId city, whose reply holds two images, the first
		// titled Night.
		waitFor(() -> gallery.getAdapter().getCount() == 2);
		assertEquals("city", CListGalleryView.getRequest(view).itemId);
		assertEquals("Night", CListGalleryView.getImageItems(view).get(0).title);
	}

	@Test
	public void unknownItemShowsTheStatusWithRetry() throws Exception
	{
		BaseActivity activity = open("shop");
		final CListGridView view = page(activity);
		waitFor(() -> allPagesLoaded(view, 8));
		// Changing the request's itemId to an unknown id and running the action again makes the
		// server answer with a status.
		CListGridView.getRequest(view).itemId = "nope";
		activity.performAction();
		waitFor(() -> shownDialog() != null);
		final AlertDialog first = shownDialog();
		// The status dialog uses the message as its title and offers two items. The first, Retry,
		// asks again and raises a new dialog.
		assertEquals("No item nope", shadowOf(first).getTitle().toString());
		assertEquals(2, shadowOf(first).getItems().length);
		shadowOf(first).clickOnItem(0);
		waitFor(() -> shownDialog() != null && shownDialog() != first);
	}

	@Test
	public void droppedServerShowsTheErrorDialogWithRetryAndClose() throws Exception
	{
		// The first load goes to a closed port and fails. Restoring the URL before the positive
		// button lets the retry load all 8 cells.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity activity = open("shop");
		final CListGridView view = page(activity);
		waitFor(() -> shownDialog() != null);
		ServerConfig.serverUrl = server.url();
		shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> allPagesLoaded(view, 8));

		ServerConfig.serverUrl = "http://127.0.0.1:1";
		// The latest dialog is recorded so the wait matches only the error from this reload. Its
		// negative button then finishes the page.
		final AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		activity.performAction();
		waitFor(() -> shownDialog() != null && shownDialog() != first);
		shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> activity.isFinishing());
	}
}
