/*
 * Tests module pages, where a JSON layout becomes a column of module views inside the page's
 * content frame. open launches an action from a bare activity, starts the page from the resulting
 * intent, and waits for the first module; modules digs two levels into the frame to reach that
 * column. Other tests build adapters and item views directly against a ModulePageLayout with no
 * modules, to check image sizes, row colours and dividers. The last test runs both gallery
 * auto-play runnables on threads of their own over StepGallery, which records each move. It then
 * checks that destroying a page ends the players that page started.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.zhui.client2170928.component.ModulePageLayout;
import cn.zhui.client2170928.component.MyGallery;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest extends AppTestCase
{
	private BaseActivity open(ActionItem item) throws Exception
	{
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(from, item, null);
		final BaseActivity page = start(BaseActivity.class, nextStarted(from));
		waitFor(() -> modules(page).getChildCount() > 0);
		return page;
	}

	private static ViewGroup modules(BaseActivity page)
	{
		ViewGroup frame = (ViewGroup) page.findViewById(R.id.content_frame);
		// Before the page adds its view this returns an empty LinearLayout, so the child-count
		// check reads 0 instead of failing.
		return frame.getChildCount() == 0 ? new LinearLayout(page) : (ViewGroup) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
	}

	private static ModuleConfig config(String json) throws Exception
	{
		return new ModuleConfig(new JSONObject(json));
	}

	private static ArrayList<MenuItem> items(int n) throws Exception
	{
		ArrayList<MenuItem> items = new ArrayList<MenuItem>();
		// Every item gets the same title pattern and image address.
		for (int i = 0; i < n; i++)
			items.add(new MenuItem(new JSONObject("{\"title\": \"Item " + i + "\", \"imageUrl\": \"/image/i.png\"}")));
		return items;
	}

	@Test
	public void homeActionOpensModulePageThatSearches() throws Exception
	{
		// The showcase action must be listed among the app's actions.
		assertTrue(server.data.getJSONObject("app").getJSONArray("actions").toString().contains("\"showcase\""));
		BaseActivity page = open(new ActionItem(server.action("showcase")));
		assertEquals("Showcase", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
		ViewGroup modules = modules(page);
		// Child 0 is the search bar, 1 a gallery of 3, 2 a container holding a LinearLayout, and 3
		// a grid of 6 cells.
		assertEquals(11, modules.getChildCount());
		assertEquals(3, ((GalleryModuleView) modules.getChildAt(1)).gallery.getAdapter().getCount());
		assertEquals(6, ((GridModuleLayout) modules.getChildAt(3)).gridView.getAdapter().getCount());
		assertTrue(((ViewGroup) modules.getChildAt(2)).getChildAt(0) instanceof LinearLayout);

		SearchBarView search = (SearchBarView) modules.getChildAt(0);
		// Searching "TEA" from the title opens a new page whose list module holds three results.
		search.inputField.setText("TEA");
		search.titleView.performClick();
		BaseActivity results = start(BaseActivity.class, nextStarted(page));
		waitFor(() -> modules(results).getChildCount() > 0);
		ListModuleLayout list = (ListModuleLayout) modules(results).getChildAt(0);
		assertEquals(3, list.listView.getAdapter().getCount());

		// An empty search still opens a page, but its list is empty.
		search.inputField.setText("");
		search.titleView.performClick();
		BaseActivity none = start(BaseActivity.class, nextStarted(page));
		waitFor(() -> modules(none).getChildCount() > 0);
		assertEquals(0, ((ListModuleLayout) modules(none).getChildAt(0)).listView.getAdapter().getCount());
	}

	@Test
	public void cellLaunchesDefaultActionOfferingTheOthers() throws Exception
	{
		BaseActivity page = open(new ActionItem(server.action("showcase")));
		GridModuleLayout grid = (GridModuleLayout) modules(page).getChildAt(3);
		// A grid cell launches its default "tea-menu" action. Its two actions go along as the
		// "InnerItem" DialogRequest.
		grid.gridView.performItemClick(null, 0, 0);
		Intent intent = nextStarted(page);
		assertEquals("tea-menu", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
		assertEquals(2, ((DialogRequest) intent.getSerializableExtra("InnerItem")).item.actions.size());

		ListModuleLayout list = (ListModuleLayout) modules(page).getChildAt(4);
		// A list row launches the same action but sends no "InnerItem".
		list.listView.getAdapter().getView(1, null, list.listView).performClick();
		intent = nextStarted(page);
		assertEquals("tea-menu", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
		assertNull(intent.getSerializableExtra("InnerItem"));

		BaseActivity menu = start(BaseActivity.class, intent);
		waitFor(() -> modules(menu).getChildCount() > 0);
		ListModuleView rows = (ListModuleView) modules(menu).getChildAt(0);
		// The third row of the menu page dials.
		rows.listView.performItemClick(null, 2, 2);
		assertEquals("tel:10086", nextStarted(menu).getDataString());
	}

	@Test
	public void imageRatiosAndCellSizes() throws Exception
	{
		BaseActivity page = start(BaseActivity.class, new Intent());
		ModulePageLayout layout = new ModulePageLayout(page, "{\"modules\": []}");
		int width = page.screenWidth;
		// Pairs of an imageRatio code and the expected image height for a half-width cell. 0 gives
		// 1000:1618, 1 square, 3 a quarter of the screen width, 4 16:9 and 9 4:3. The division by
		// 2 happens first, so for width 480 code 0 gives 240 * 1000 / 1618 = 148.
		int[][] ratios = { { 0, width / 2 * 1000 / 1618 }, { 1, width / 2 }, { 3, width / 4 }, { 4, width / 2 * 9 / 16 }, { 9, width / 2 * 3 / 4 } };
		for (int[] ratio : ratios)
		{
			ModuleGridAdapter adapter = new ModuleGridAdapter(layout, page, items(1), 0, config("{\"columns\": 2, \"imageRatio\": " + ratio[0] + "}"));
			ViewGroup.LayoutParams image = ((ViewGroup) adapter.getView(0, null, null)).getChildAt(0).getLayoutParams();
			assertEquals(width / 2, image.width);
			assertEquals("ratio " + ratio[0], ratio[1], image.height);
		}
		// Zero columns gives images the full screen width.
		assertEquals(width, new ModuleGridAdapter(layout, page, items(1), 0, config("{\"columns\": 0}")).getImageWidth());
		// a reused cell loses its picture for an item that has none
		ArrayList<MenuItem> cells = items(1);
		// The second item has no imageUrl. Passing the first cell back in as the recycled view
		// must clear its loaded picture.
		cells.add(new MenuItem(new JSONObject("{\"title\": \"No image\"}")));
		ModuleGridAdapter adapter = new ModuleGridAdapter(layout, page, cells, 0, config("{\"columns\": 2}"));
		ViewGroup reused = (ViewGroup) adapter.getView(0, null, null);
		waitFor(() -> ((ImageView) reused.getChildAt(0)).getDrawable() != null);
		assertNull(((ImageView) ((ViewGroup) adapter.getView(1, reused, null)).getChildAt(0)).getDrawable());

		StyledTextItemView cell = new StyledTextItemView(layout, page, config("{\"columns\": 3, \"displayMode\": 3}"), false);
		// Three columns in display mode 3: for a 480 width, (480 - 20) / 3 - 3 = 150.
		assertEquals((width - 20) / 3 - 3, cell.textView.getLayoutParams().width);
		// The "module_welcome" view is 5/8 of the screen width tall, so 300 for a 480 width.
		assertEquals(width * 5 / 8, new SizedModuleContentView(layout, page, "module_welcome").getLayoutParams().height);
	}

	/**
	 * Expects a plain colour background on the view.
	 */
	private static int background(View view) { return ((ColorDrawable) view.getBackground()).getColor(); }

	@Test
	public void itemStylesStripeRowsAndDividerStylesColourTheTopLine() throws Exception
	{
		BaseActivity page = start(BaseActivity.class, new Intent());
		ModulePageLayout layout = new ModulePageLayout(page, "{\"modules\": []}");
		ModulePageLayout.ColorScheme colors = ModulePageLayout.getColorScheme(layout);
		// Each row lists itemStyle, the even and odd row colours, dividerStyle and the divider
		// colour. Style 8 uses the plain stripe colours and 9 the alternate ones. Divider 1 is the
		// highlight colour, 2 the plain one, and 0 hides it.
		int[][] styles = { { 8, colors.evenRowColor, colors.oddRowColor, 0, 0 }, { 9, colors.altEvenRowColor, colors.altOddRowColor, 1, colors.highlightDividerColor },
			{ 8, colors.evenRowColor, colors.oddRowColor, 2, colors.dividerColor } };
		for (int[] style : styles)
		{
			ItemListAdapter adapter = new ItemListAdapter(layout, page, items(2), config("{\"itemStyle\": " + style[0] + ", \"dividerStyle\": " + style[3] + "}"));
			View even = adapter.getView(0, null, null);
			View odd = adapter.getView(1, null, null);
			assertEquals(style[1], background(even));
			assertEquals(style[2], background(odd));
			// After a press and release the odd row is back to its stripe colour.
			odd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			odd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			assertEquals(style[2], background(odd));
			View top = even.findViewById(R.id.grid_item_text_item_top);
			assertEquals(style[3] == 0 ? View.GONE : View.VISIBLE, top.getVisibility());
			if (style[3] != 0)
				assertEquals(style[4], background(top));
			// Recycling the even row's view for position 1 repaints it in the odd colour.
			assertEquals(style[2], background(adapter.getView(1, even, null)));
		}
	}

	/** Records the steps; the last interrupts the play, which ends it. */
	static final class StepGallery extends MyGallery
	{
		/**
		 * Index of the current item, as reported to the auto-play loop.
		 */
		int position;
		/**
		 * Item count; moves are clamped to 0 .. size - 1.
		 */
		int size;
		/**
		 * Moves left before the player's thread is interrupted.
		 */
		int steps;
		/**
		 * One '+' or '-' per move, in order.
		 */
		StringBuilder moves = new StringBuilder();

		StepGallery(Context context, int size, int steps)
		{
			super(context, null);
			this.size = size;
			this.steps = steps;
		}

		@Override public int getSelectedItemPosition() { return position; }
		/**
		 * Both moves stay put at the ends, as the clamping shows.
		 */
		@Override public void scrollToNext() { step('+', Math.min(position + 1, size - 1)); }
		@Override public void scrollToPrevious() { step('-', Math.max(position - 1, 0)); }

		private void step(char move, int to)
		{
			moves.append(move);
			position = to;
			// The step runs on the player's thread, so this interrupts that thread.
			if (--steps == 0)
				Thread.currentThread().interrupt();
		}
	}

	private static Thread play(Runnable runnable)
	{
		Thread thread = new Thread(runnable);
		thread.start();
		return thread;
	}

	/**
	 * Picks threads whose stack mentions "GalleryAuto", a name both runnables' classes contain.
	 */
	private static ArrayList<Thread> players()
	{
		ArrayList<Thread> players = new ArrayList<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (Arrays.toString(thread.getStackTrace()).contains("GalleryAuto"))
				players.add(thread);
		return players;
	}

	@Test
	public void autoPlayTurnsAtTheEndsAndEndsWithThePage() throws Exception
	{
		BaseActivity page = start(BaseActivity.class, new Intent());
		ModulePageLayout layout = new ModulePageLayout(page, "{\"modules\": []}");
		GalleryModuleView dots = new GalleryModuleView(layout, page);
		dots.gallery = new StepGallery(page, 2, 4);
		GalleryLayout strip = new GalleryLayout(layout, page);
		strip.gallery = new StepGallery(page, 5, 3);
		// Two items from 0: '-' clamps at 0, '+' moves to 1, '+' clamps at 1, '-' returns to 0.
		// The strip moves 0, 0, 1, 0.
		Thread dotsPlayer = play(new GalleryAutoPlayRunnable(layout, dots, items(2)));
		Thread stripPlayer = play(new GalleryAutoScrollRunnable(layout, strip, items(5), config("{\"columns\": 3}")));
		// The 20 s limit stops a player that never ends from hanging the test; the isAlive check
		// then fails.
		dotsPlayer.join(20000);
		stripPlayer.join(20000);
		assertEquals("-++-", ((StepGallery) dots.gallery).moves.toString());
		assertEquals("-+-", ((StepGallery) strip.gallery).moves.toString());
		assertFalse(dotsPlayer.isAlive() || stripPlayer.isAlive());

		// closing the page ends its galleries' play
		ArrayList<Thread> before = players();
		// Threads already running beforehand are left out, so only the showcase page's own players
		// are checked after destroy.
		ActivityController<BaseActivity> showcase = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", new ActionItem(server.action("showcase")))).setup();
		waitFor(() -> players().size() > before.size());
		ArrayList<Thread> started = players();
		started.removeAll(before);
		showcase.destroy();
		for (Thread player : started)
			player.join(5000);
		assertFalse(started.get(0).isAlive());
	}
}
