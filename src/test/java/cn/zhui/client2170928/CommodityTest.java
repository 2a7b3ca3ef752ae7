/*
 * Tests the commodity detail page, opened either from a stored action through ActionLauncher or
 * from an ActionItem built by hand. Each test waits until commodity_title exists, since the page
 * builds its views only after the load returns. It then checks texts, backgrounds by their source
 * resource ids, and what the buttons start. It also runs the page view's loader directly to show
 * that one load runs at a time. Finally it stops and restarts StubServer on the same port to raise
 * retry and close dialogs.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2170928.view.CommodityDetailPageView;
import cn.zhui.stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class CommodityTest extends AppTestCase
{
	/**
	 * Starts the page from an ActionItem set up here, with sourceId naming an entry in the
	 * server's commodities data, passed under the ActionItem extra.
	 */
	private static BaseActivity open(String id)
	{
		ActionItem item = new ActionItem();
		item.actionType = 10;
		item.pageType = 11;
		item.sourceId = id;
		return start(BaseActivity.class, new Intent().putExtra("ActionItem", item));
	}

	private static String text(Activity page, int id)
	{
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static int background(Activity page, int id)
	{
		// Backgrounds are compared by the resource id Robolectric records for each drawable,
		// because the drawable objects themselves can't be compared usefully.
		return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static AlertDialog nextDialog(final AlertDialog before) throws Exception
	{
		// shownDialog skips progress dialogs, and passing the previous dialog as before skips one
		// already shown by an earlier step. A null before accepts the first dialog.
		waitFor(() -> shownDialog() != null && shownDialog() != before);
		return shownDialog();
	}

	@Test
	public void commodityActionOpensItsPageWhoseButtonsOpenAlbumVariantAndShare() throws Exception
	{
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action("tea")), null);
		final BaseActivity page = start(BaseActivity.class, nextStarted(home));
		waitFor(() -> page.findViewById(R.id.commodity_title) != null);
		assertEquals("Green tea", text(page, R.id.commodity_title));
		assertEquals("72.00", text(page, R.id.commodity_original_price));
		// The original price is shown struck through, checked by the strike-through bit in the
		// paint flags.
		assertTrue((((TextView) page.findViewById(R.id.commodity_original_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(R.drawable.btn_style_orange, background(page, R.id.commodity_button));
		assertEquals(R.drawable.btn_style_red, background(page, R.id.commodity_extra_button));
		assertEquals(View.VISIBLE, page.findViewById(R.id.commodity_shop).getVisibility());
		assertEquals(R.drawable.promo_coupon, shadowOf(((ImageView) page.findViewById(R.id.commodity_promo_icon)).getDrawable()).getCreatedFromResId());
		// The picture width is 95 percent of the screen width, with integer division: a screen 480
		// wide gives 480 * 95 / 100 = 456.
		assertEquals(page.screenWidth * 95 / 100, page.findViewById(R.id.commodity_picture).getLayoutParams().width);

		page.findViewById(R.id.commodity_picture).performClick();
		// Tapping the picture starts an activity with a piclist of the commodity's two pictures.
		assertEquals(2, nextStarted(page).getStringArrayExtra("piclist").length);
		Gallery variants = (Gallery) page.findViewById(R.id.commodity_gallery);
		// getView builds the second variant's cell directly, without layout, and the click opens
		// the commodity tea-black.
		variants.getAdapter().getView(1, null, variants).performClick();
		assertEquals("tea-black", ((ActionItem) nextStarted(page).getSerializableExtra("ActionItem")).sourceId);
		page.findViewById(R.id.commodity_share).performClick();
		Intent share = nextStarted(page);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Green tea", share.getStringExtra("Title"));
		assertEquals("/image/tea_green.png", share.getStringExtra("ImageURL"));
	}

	@Test
	public void disabledButtonsEmptyFieldsAndADownloadedPromoIcon() throws Exception
	{
		final BaseActivity page = open("tea-black");
		waitFor(() -> page.findViewById(R.id.commodity_title) != null);
		// tea-black gets the gray button with no click listener, and its extra button and empty
		// optional fields are GONE.
		assertEquals(R.drawable.btn_style_gray, background(page, R.id.commodity_button));
		assertFalse(page.findViewById(R.id.commodity_button).hasOnClickListeners());
		assertEquals(View.GONE, page.findViewById(R.id.commodity_extra_button).getVisibility());
		for (int id : new int[] { R.id.commodity_original_price, R.id.commodity_discount, R.id.commodity_sales, R.id.commodity_note, R.id.commodity_shop })
			assertEquals(View.GONE, page.findViewById(id).getVisibility());
		final ImageView icon = (ImageView) page.findViewById(R.id.commodity_promo_icon);
		// The promo icon is downloaded after the page shows, so the test waits for a drawable and
		// then checks that its bitmap was decoded.
		waitFor(() -> icon.getDrawable() != null);
		assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
	}

	@Test
	public void oneLoadAtATime() throws Exception
	{
		BaseActivity page = open("tea-green");
		// A second page view is built so its loader can be run on the test thread and its loading
		// flag set through the static accessors.
		CommodityDetailPageView view = new CommodityDetailPageView(page);
		// With the loading flag already set, run returns without fetching, so the model's page
		// stays null.
		CommodityDetailPageView.setLoading(view, true);
		CommodityDetailPageView.getHtmlLoader(view).run();
		assertNull(CommodityDetailPageView.getModel(view).page);
		CommodityDetailPageView.setLoading(view, false);
		// Once the flag is cleared, run fetches the page, stores a successful result and clears
		// the flag when done.
		CommodityDetailPageView.getHtmlLoader(view).run();
		assertTrue(CommodityDetailPageView.getModel(view).page.success);
		assertFalse(CommodityDetailPageView.isLoading(view));
	}

	@Test
	public void unknownCommodityAndDroppedServerOfferRetry() throws Exception
	{
		// tea-white is missing from the commodities data, so the first dialog is a status list of
		// two items.
		final BaseActivity page = open("tea-white");
		AlertDialog status = nextDialog(null);
		assertEquals(2, status.getListView().getCount());
		// The string round trip gives tea-white its own copy of tea-black's JSON, after which
		// Retry finds the commodity.
		server.data.getJSONObject("commodities").put("tea-white", new JSONObject(server.data.getJSONObject("commodities").getJSONObject("tea-black").toString()));
		shadowOf(status).clickOnItem(0);
		waitFor(() -> page.findViewById(R.id.commodity_title) != null);

		// The greedy pattern removes everything up to the last colon: a URL ending in :5678 gives
		// 5678. The server can then restart at the address the app still uses.
		int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
		server.stop();
		final BaseActivity dropped = open("tea-green");
		// With the server stopped, the load fails with the alert_dialog_title error dialog, not a
		// status list.
		AlertDialog error = nextDialog(status);
		assertEquals(page.getString(R.string.alert_dialog_title), shadowOf(error).getTitle().toString());
		server = StubServer.start(port);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> dropped.findViewById(R.id.commodity_title) != null);

		server.stop();
		final BaseActivity closed = open("tea-green");
		// The negative button closes the page. The server is then started again so that stopServer
		// in AppTestCase has a running server to stop.
		nextDialog(error).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> closed.isFinishing());
		server = StubServer.start(port);
	}
}
