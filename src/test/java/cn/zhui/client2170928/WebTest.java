/*
 * Robolectric tests of the app's web screens: the InnerWebView that BaseActivity puts in its
 * content frame, HtmlModeActivity and PhoneGap. The shadow WebView loads nothing, so the helpers
 * play its part. open starts BaseActivity on an action from the test server and keeps the inner
 * view, its WebView and the WebViewClient the app registered. loaded and finished then push a
 * history entry, call the client's callbacks and drain the main looper. The asserts read what the
 * app made of that: titles, back-button images, the server's page logs, started intents, toasts,
 * dialogs and download requests.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2170928.view.InnerWebView;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppTestCase
{
	/**
	 * Set by each open; a second open in one test replaces all four, and every other helper reads
	 * them, so open must come first.
	 */
	private BaseActivity page;
	private InnerWebView web;
	private WebView view;
	private WebViewClient client;

	/**
	 * The action with this id becomes the ActionItem extra, with the given viewMode. The
	 * InnerWebView is taken as the first child of the content frame, so the cast fails if the
	 * layout puts another view there first.
	 */
	private void open(String id, int viewMode) throws Exception
	{
		ActionItem item = new ActionItem(server.action(id));
		item.viewMode = viewMode;
		page = start(BaseActivity.class, new Intent().putExtra("ActionItem", item));
		web = (InnerWebView) ((ViewGroup) page.findViewById(R.id.content_frame)).getChildAt(0);
		view = InnerWebView.getWebView(web);
		client = shadowOf(view).getWebViewClient();
	}

	/** What the WebView reports once it shows a page; the shadow's title is the URL. */
	private void finished()
	{
		// Both callbacks get the shadow's current URL, so the entry must already be in its history
		// (see loaded) or reached by a back or forward click. Idling the main looper runs what the
		// app posted before the next assert.
		client.doUpdateVisitedHistory(view, view.getUrl(), false);
		client.onPageFinished(view, view.getUrl());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Makes url the shadow WebView's current page, as if it had loaded, then reports it through
	 * finished.
	 */
	private void loaded(String url)
	{
		shadowOf(view).pushEntryToHistory(url);
		finished();
	}

	/**
	 * Runs what the click posted to the main looper, so its effect is there for the next assert.
	 */
	private static void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int backImage()
	{
		// The resource id the back button's current drawable was created from, compared with
		// web_back and web_back_off.
		return shadowOf(InnerWebView.getBackButton(web).imageView.getDrawable()).getCreatedFromResId();
	}

	private String title()
	{
		return ((TextView) page.findViewById(R.id.title_text)).getText().toString();
	}

	private Intent launched() throws Exception
	{
		// The one-element array lets the lambda hand back the intent, since a lambda may only
		// capture effectively final locals.
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted(page)) != null);
		return next[0];
	}

	private static MotionEvent touch(int action, float x)
	{
		// Down and event times are both zero and y is fixed at 10; only the action and x differ
		// between tests.
		return MotionEvent.obtain(0, 0, action, x, 10, 0);
	}

	@Test
	public void webPageFollowsALinkGoesBackAndForwardLogsPagesAndToastsErrors() throws Exception
	{
		open("web-page", 0);
		String home = server.url() + "/web/index.html", news = server.url() + "/web/news.html";
		// open alone only asks for the home page; the shadow records that URL but shows nothing
		// until loaded reports it.
		assertEquals(home, shadowOf(view).getLastLoadedUrl());
		loaded(home);
		// The page log reaches the server asynchronously, so the count is polled before the entry
		// is read.
		waitFor(() -> server.data.getJSONArray("pageLogs").length() == 1);
		assertEquals(home, server.data.getJSONArray("pageLogs").getJSONObject(0).getString("url"));
		assertEquals(R.drawable.web_back_off, backImage());
		assertEquals(home, title());
		// false means the WebView keeps the link and loads it itself.
		assertFalse(client.shouldOverrideUrlLoading(view, news));
		loaded(news);
		assertEquals(R.drawable.web_back, backImage());
		assertEquals(news, title());
		// Back moves the shadow's history to home. After that the image is still web_back, unlike
		// on the first visit, where it was web_back_off.
		InnerWebView.getBackButton(web).performClick();
		finished();
		assertEquals(home, title());
		assertEquals(R.drawable.web_back, backImage());
		page.findViewById(R.id.web_forward).performClick();
		finished();
		assertEquals(news, title());
		// The description of error -2 ends up after a fixed message in the toast.
		client.onReceivedError(view, -2, "net::ERR_FAILED", news);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("The page could not be loaded: net::ERR_FAILED", ShadowToast.getTextOfLatestToast());
		// The page is on news here, so the first press goes back to home and the second, on the
		// first page, finishes the activity.
		InnerWebView.getBackButton(web).performClick();
		InnerWebView.getBackButton(web).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void linksLaunchActionsAndOpenTheAppsScreens() throws Exception
	{
		open("web-page", 0);
		// Both schemes carry an action id. Returning true keeps the WebView from loading the link,
		// and the activity started instead gets an ActionItem with that id.
		for (String link : new String[] { "actionitems:9101", "actiongroup:9101" })
		{
			assertTrue(client.shouldOverrideUrlLoading(view, link));
			assertEquals("9101", ((ActionItem) launched().getSerializableExtra("ActionItem")).actionId);
		}
		// The path after htmlmode: is turned into a full URL on the test server and passed as the
		// Url extra.
		assertTrue(client.shouldOverrideUrlLoading(view, "htmlmode:/web/app.html"));
		Intent html = launched();
		assertEquals(HtmlModeActivity.class.getName(), html.getComponent().getClassName());
		assertEquals(server.url() + "/web/app.html", html.getStringExtra("Url"));
		assertTrue(client.shouldOverrideUrlLoading(view, "phonegap:/web/app.html"));
		assertEquals(PhoneGap.class.getName(), launched().getComponent().getClassName());
	}

	@Test
	public void jumpPagesOfTheServerAreNotRecorded() throws Exception
	{
		open("web-page", 0);
		// The same Jump.aspx path counts differently by host: on the test server it stays off
		// InnerWebView's history stack, and on another host it is pushed.
		client.doUpdateVisitedHistory(view, server.url() + "/Jump.aspx?ActionID=9101", false);
		assertEquals(0, InnerWebView.getHistoryStack(web).size());
		client.doUpdateVisitedHistory(view, "http://example.com/Jump.aspx?ActionID=9101", false);
		assertEquals(1, InnerWebView.getHistoryStack(web).size());
	}

	@Test
	public void touchBringsTheBarsBackOutsideViewModeOneAndASwipeOnlyAtTheLeftEdge() throws Exception
	{
		// In viewMode 1 a touch leaves the title bar hidden.
		open("web-page", 1);
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
		assertEquals(GONE, InnerWebView.getTitleBar(web).getVisibility());
		// In viewMode 2 the full-screen button shows, and a touch brings the title bar back and
		// hides that button.
		open("web-page", 2);
		assertEquals(VISIBLE, InnerWebView.getFullScreenButton(web).getVisibility());
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
		assertEquals(VISIBLE, InnerWebView.getTitleBar(web).getVisibility());
		assertEquals(GONE, InnerWebView.getFullScreenButton(web).getVisibility());
		// After the down at x 100, a move left to 60 leaves swipeActive false and a move right to
		// 160 sets it.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60));
		assertFalse(page.slidingLayout.swipeActive);
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160));
		assertTrue(page.slidingLayout.swipeActive);
		// With the page scrolled 30 pixels to the right, the same rightward move no longer sets
		// swipeActive. So the swipe is only passed to the sliding layout while the page is at its
		// left edge.
		view.scrollTo(30, 0);
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160));
		assertFalse(page.slidingLayout.swipeActive);
	}

	@Test
	public void uploadGetsTheChosenFileOnce() throws Exception
	{
		open("web-page", 0);
		final ArrayList<Uri[]> chosen = new ArrayList<Uri[]>();
		// chosen::add is the chooser's callback, so each delivered result adds one array.
		shadowOf(view).getWebChromeClient().onShowFileChooser(view, chosen::add, null);
		// Request code 1 is the code onActivityResult must be given back for the file to reach the
		// callback.
		assertEquals(1, shadowOf(page).getNextStartedActivityForResult().requestCode);
		Uri file = Uri.parse("content://files/photo.png");
		// The same result arrives twice but only one array is added, so a second result for the
		// chooser is dropped.
		page.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(file));
		page.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(1, chosen.size());
		assertEquals(file, chosen.get(0)[0]);
	}

	@Test
	public void htmlModeHidesAndRestoresItsBarsAndAsksBeforeADownload() throws Exception
	{
		String url = server.url() + "/web/app.html", file = server.url() + "/download/guide.txt";
		// The Url extra is loaded as given.
		HtmlModeActivity html = start(HtmlModeActivity.class, new Intent().putExtra("Url", url));
		WebView web = (WebView) html.findViewById(R.id.html_web_view);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Full screen hides both bars. A touch on the page restores them and hides the full-screen
		// view.
		html.findViewById(R.id.html_full_screen_button).performClick();
		assertEquals(GONE, HtmlModeActivity.getTitleBar(html).getVisibility());
		assertEquals(GONE, HtmlModeActivity.getToolBar(html).getVisibility());
		web.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		assertEquals(VISIBLE, HtmlModeActivity.getTitleBar(html).getVisibility());
		assertEquals(VISIBLE, HtmlModeActivity.getToolBar(html).getVisibility());
		assertEquals(GONE, HtmlModeActivity.getFullScreenView(html).getVisibility());
		DownloadManager downloads = (DownloadManager) html.getSystemService(Activity.DOWNLOAD_SERVICE);
		// Each download start asks first. The negative button queues nothing, and the positive one
		// queues one DownloadManager request for the file's URL.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/octet-stream", 52);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, shadowOf(downloads).getRequestCount());
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/octet-stream", 52);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		android.database.Cursor download = downloads.query(new DownloadManager.Query());
		assertTrue(download.getCount() == 1 && download.moveToFirst());
		assertEquals(file, download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
	}

	@Test
	public void phoneGapAsksBeforeLeaving() throws Exception
	{
		PhoneGap gap = start(PhoneGap.class, new Intent().putExtra("Url", server.url() + "/web/app.html"));
		// Back at key-down shows the exit_confirm dialog rather than leaving. The negative button
		// keeps the activity open with its result left at the default RESULT_CANCELED.
		gap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(gap.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(gap.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gap).getResultCode());
	}
}
