/*
 * Robolectric tests for the picture viewer and for the small dialog that opens it; an Intent's
 * "SourceID" extra picks the picture. Each test starts the activity and then works its views: the
 * web view's page load and load error, the close button, and the bar's toggle button. The bar's
 * auto-hide is timed by moving the paused main looper's clock forward, so no real time passes. The
 * bar's two items go home or save the picture. Saving finishes later, so those tests wait for a
 * toast or alert dialog before they check the file under the app's external "Pictures" directory.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest extends AppTestCase
{
	/**
	 * Starts the viewer with only the "SourceID" extra set, the same extra a launched image action
	 * carries.
	 */
	private static ImageViewerActivity viewer(String sourceId)
	{
		return start(ImageViewerActivity.class, new Intent().putExtra("SourceID", sourceId));
	}

	/** The bar's item at a position, as the grid shows it. */
	private static View barItem(ImageViewerActivity viewer, int position)
	{
		// Builds the item through the grid's adapter with no recycled view. This works even while
		// the bar is hidden and its grid has laid out no children.
		GridView bar = (GridView) viewer.findViewById(R.id.image_bar);
		return bar.getAdapter().getView(position, null, bar);
	}

	private static void touch(View v)
	{
		// Sends a single ACTION_DOWN at (1, 1) in the view's own coordinates, with down time and
		// event time both set to now. No ACTION_UP follows, so the view sees a touch but never a
		// click.
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	private static void idle(int ms)
	{
		// Moves the paused main looper's clock forward and runs each delayed task that falls due,
		// which drives the bar's hide timer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void imageActionOpensViewerOfItsSourceId() throws Exception
	{
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action("viewer")), null);
		Intent intent = nextStarted(home);
		assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
		ImageViewerActivity viewer = start(ImageViewerActivity.class, intent);
		WebView web = (WebView) viewer.findViewById(R.id.image_web);
		// The "viewer" action carries source id 7. Only the prefix up to the "&" is checked, so
		// any later query parameters may vary.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "/photo/View.aspx?SourceID=7&"));
		// -2 is WebViewClient.ERROR_HOST_LOOKUP; its description text is expected to appear in the
		// toast.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "x");
		assertEquals("The page could not be loaded: host lookup", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.btn_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void barTogglesAndStaysWhileTouched()
	{
		ImageViewerActivity viewer = viewer("7");
		View bar = viewer.findViewById(R.id.image_bar);
		assertEquals(View.GONE, bar.getVisibility());
		viewer.findViewById(R.id.btn_bar).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Fake-clock timeline: bar shown at 0 ms, its padding touched at 2000, the page touched at
		// 4000. It must still show at 6000 and be gone by 7500, that is, still shown 2000 ms after
		// the last touch and hidden 3500 ms after it.
		idle(2000);
		// on the bar's padding, outside its items
		touch(bar);
		idle(2000);
		touch(viewer.findViewById(R.id.image_web));
		idle(2000);
		assertEquals(View.VISIBLE, bar.getVisibility());
		idle(1500);
		assertEquals(View.GONE, bar.getVisibility());
		// Two clicks in a row show the bar and hide it again.
		viewer.findViewById(R.id.btn_bar).performClick();
		viewer.findViewById(R.id.btn_bar).performClick();
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void barItemsGoHomeAndSaveThePicture() throws Exception
	{
		ImageViewerActivity viewer = viewer("7");
		View home = barItem(viewer, 0);
		assertEquals("Visit home", ((TextView) home.findViewById(R.id.text)).getText().toString());
		home.performClick();
		Intent intent = nextStarted(viewer);
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// CLEAR_TOP with SINGLE_TOP brings a main screen already in the stack to the front instead
		// of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
		View save = barItem(viewer, 1);
		assertEquals("Save picture", ((TextView) save.findViewById(R.id.text)).getText().toString());
		save.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The saved file is named after the source id plus ".png".
		File file = new File(viewer.getExternalFilesDir("Pictures"), "7.png");
		assertTrue(file.length() > 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The picture is saved in " + file.getPath(), shadowOf(dialog).getMessage().toString());
		// The dialog's positive button opens a new viewer for the same id. idle runs the work the
		// click posts, so the start can be seen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		intent = nextStarted(viewer);
		assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("7", intent.getStringExtra("SourceID"));
	}

	@Test
	public void saveOfUnknownPictureSaysItFailed() throws Exception
	{
		// The test server has no picture for id 404.
		ImageViewerActivity viewer = viewer("404");
		barItem(viewer, 1).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The picture could not be saved.", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(viewer.getExternalFilesDir("Pictures"), "404.png").exists());
		// A failed save shows only the toast, never the saved-file dialog.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void dialogOpensTheViewerAndCloses()
	{
		// The dialog passes its own "SourceID" on to the viewer it starts and finishes itself once
		// the viewer is started.
		ImageViewDialogActivity dialog = start(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", "8"));
		dialog.findViewById(R.id.btn_view).performClick();
		Intent intent = nextStarted(dialog);
		assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("8", intent.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}
}
