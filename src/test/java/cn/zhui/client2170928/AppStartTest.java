/*
 * Robolectric tests of the start page, main, against the test server. They cover first-start
 * device registration, reuse of a stored login, a retry after a failed configuration load, the
 * group list, swipe-to-close, reloading on result 8, the timed banner and the exit prompt. Most
 * tests start main through startHome, which waits until the splash view is gone, after which the
 * home views are checked.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2170928.component.AlertDialogActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DialogRequest;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestCase
{
	private main startHome() throws Exception
	{
		// setup() runs create, start and resume, while loading continues in the background, so the
		// helper waits on the splash view's visibility.
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getSplashView(home).getVisibility() == View.GONE);
		return home;
	}

	@Test
	public void firstStartRegistersTheDeviceAndShowsTheHome() throws Exception
	{
		main home = startHome();
		// With no stored login, the start registers exactly one user on the server; its key
		// becomes both the stored loginstr and ServerConfig.loginString.
		assertEquals(1, server.users.size());
		String login = home.getSharedPreferences("login", 0).getString("loginstr", "");
		assertTrue(server.users.containsKey(login));
		assertEquals(login, ServerConfig.loginString);
		assertTrue(main.loggedIn);
		assertEquals("Zhui Demo", ((TextView) home.findViewById(R.id.home_title)).getText().toString());
		GridView icons = (GridView) home.findViewById(R.id.icon_grid);
		// The grid holds one icon per app action plus a final extras icon, so with three actions
		// the count is 4 and the extras icon sits at index 3.
		int count = server.data.getJSONObject("app").getJSONArray("actions").length() + 1;
		assertEquals(count, icons.getAdapter().getCount());
		View extras = icons.getAdapter().getView(count - 1, null, icons);
		assertEquals(home.getString(R.string.mobile_extends), ((TextView) extras.findViewById(R.id.LabelView)).getText().toString());
		extras.performClick();
		Intent options = nextStarted(home);
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isExtends", false));
		assertEquals(2, ((ListView) home.findViewById(R.id.group_list)).getAdapter().getCount());
		assertEquals(View.VISIBLE, main.getBannerView(home).getVisibility());
	}

	@Test
	public void storedLoginOpensTheHomeWithoutRegistering() throws Exception
	{
		logIn("known-login");
		startHome();
		// A stored login skips registration, so the server gains no user.
		assertEquals(0, server.users.size());
		assertEquals("known-login", ServerConfig.loginString);
	}

	@Test
	public void failedConfigLoadOffersToLoadAgain() throws Exception
	{
		logIn("known-login");
		// Stopping the server makes the configuration load fail and a retry dialog appear; a fresh
		// server on a free port is started and ServerConfig pointed at it before the positive
		// button loads again.
		server.stop();
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		server = cn.zhui.stub.StubServer.start(0);
		ServerConfig.serverUrl = server.url();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> main.getSplashView(home).getVisibility() == View.GONE);
		assertEquals(server.data.getJSONObject("app").getJSONArray("actions").length() + 1, ((GridView) home.findViewById(R.id.icon_grid)).getAdapter().getCount());
	}

	@Test
	public void groupsLaunchTheirFirstActionAndOfferTheOthers() throws Exception
	{
		main home = startHome();
		ListView groups = (ListView) home.findViewById(R.id.group_list);
		// Clicking group 1 shows a dialog and starts nothing, while group 0 lists its actions in a
		// dialog with four entries.
		groups.performItemClick(null, 1, 1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNull(nextStarted(home));
		groups.performItemClick(null, 0, 0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 4);
		// Picking entry 2 starts the About page, whose intent carries a DialogRequest with three
		// actions, and the opened page's menu bar then has three children.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
		Intent page = nextStarted(home);
		assertEquals("About", ((ActionItem) page.getSerializableExtra("ActionItem")).title);
		assertEquals(3, ((DialogRequest) page.getSerializableExtra("InnerItem")).getActions().size());
		BaseActivity about = start(BaseActivity.class, page);
		assertEquals(3, about.menuBar.getChildCount());
	}

	@Test
	public void aRightwardSwipeClosesAPageWhoseContentTakesNoTouch() throws Exception
	{
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action("page")), null);
		BaseActivity about = start(BaseActivity.class, nextStarted(home));
		long now = SystemClock.uptimeMillis();
		// Each pair is an action and an x position at y 300: down at 40, moves to 100 and 160, and
		// up at 160, a 120-pixel rightward swipe that must finish the page.
		for (int[] move : new int[][] { { MotionEvent.ACTION_DOWN, 40 }, { MotionEvent.ACTION_MOVE, 100 }, { MotionEvent.ACTION_MOVE, 160 }, { MotionEvent.ACTION_UP, 160 } })
			about.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], move[1], 300, 0));
		assertTrue(about.isFinishing());
	}

	@Test
	public void resultEightBringsTheHomeForwardAndLoadsItAgain() throws Exception
	{
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		final main home = controller.get();
		waitFor(() -> main.getSplashView(home).getVisibility() == View.GONE);
		// Changing the served title after the first load shows whether the home loads again.
		server.data.getJSONObject("app").put("title", "Zhui Renewed");
		// UIControl 8 asks for confirmation with ReturnCode as the message; confirming starts an
		// intent that is handed to main through newIntent.
		Intent ask = new Intent(home, AlertDialogActivity.class).putExtra("UIControl", 8).putExtra("ActionItem", new ActionItem(server.action("renew"))).putExtra("ReturnCode", "Sure?");
		AlertDialogActivity alert = start(AlertDialogActivity.class, ask);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the posted work so that the next started intent exists.
		shadowOf(Looper.getMainLooper()).idle();
		controller.newIntent(nextStarted(alert));
		waitFor(() -> ((TextView) home.findViewById(R.id.home_title)).getText().toString().equals("Zhui Renewed"));
	}

	@Test
	public void bannerTapLaunchesItsActionAndTheBannerHidesByItself() throws Exception
	{
		main home = startHome();
		waitFor(() -> main.getBannerView(home).getVisibility() == View.VISIBLE);
		main.getBannerView(home).performClick();
		// A tap hides the banner at once and launches its About action.
		assertEquals(View.GONE, main.getBannerView(home).getVisibility());
		assertEquals("About", ((ActionItem) nextStarted(home).getSerializableExtra("ActionItem")).title);

		main second = startHome();
		waitFor(() -> main.getBannerView(second).getVisibility() == View.VISIBLE);
		// Idling 5100 ms runs the delayed hide task, so the served banner hideDelay must be
		// shorter than that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
		assertEquals(View.GONE, main.getBannerView(second).getVisibility());
	}

	@Test
	public void backAsksBeforeExitingAndCancelStays() throws Exception
	{
		main home = startHome();
		// Back shows the exit_confirm dialog instead of finishing, and the negative button keeps
		// the activity with its result left at RESULT_CANCELED.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(home.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(home.isFinishing());
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(home).getResultCode());
	}
}
