/*
 * Tests ActionLauncher from a fresh BaseActivity page, one per test. Each action id sent to the
 * test server maps to one outcome: an activity starts (read back as the next started intent), an
 * alert dialog shows, or a broadcast goes out. Three paths decide what happens to the page
 * afterwards: a sent action's closeAction, the "UIControl" extra of AlertDialogActivity, and the
 * page's own onActivityResult. Each one finishes the page, sets a result code, returns home,
 * reloads or does nothing. send builds a new page before every launch because earlier launches in
 * the same test may have finished the old one.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.zxing.client.android.CaptureActivity;

import cn.zhui.client2170928.component.AlertDialogActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** Each way an action is launched, from a page as the app's pages launch them. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestCase
{
	/**
	 * Reassigned by send, so each sent action runs on an unfinished page.
	 */
	private BaseActivity page;

	@Before
	public void openPage()
	{
		// Each test starts with a new page that is created, started and resumed.
		page = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	private static void click(AlertDialog dialog, int which)
	{
		// A button click can post work to the main looper; idle runs it so that finishing or a
		// started activity can be seen.
		dialog.getButton(which).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private ActionItem action(String id) throws Exception
	{
		// Rebuilds the action from its JSON text as a new org.json object, so fields changed on
		// the item do not touch the server's stored action.
		return new ActionItem(new org.json.JSONObject(server.action(id).toString()));
	}

	private AlertDialog launchForDialog(ActionItem item) throws Exception
	{
		// The latest dialog is remembered first, so a dialog left over from an earlier launch is
		// not taken for this one. The wait covers dialogs that appear only after background work.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		ActionLauncher.launch(page, item, null);
		waitFor(() -> shownDialog() != null && shownDialog() != before);
		return shownDialog();
	}

	private Intent launch(String id) throws Exception
	{
		// Suits actions that start an activity directly; the result is the intent the page
		// started.
		ActionLauncher.launch(page, action(id), null);
		return nextStarted(page);
	}

	@Test
	public void tasksShowTheirResult() throws Exception
	{
		assertEquals("You are checked in for today.", shadowOf(launchForDialog(action("checkin"))).getMessage().toString());
		ActionLauncher.launch(page, action("confirm-task"), null);
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent ask = nextStarted(page);
		assertEquals(AlertDialogActivity.class.getName(), ask.getComponent().getClassName());
		assertEquals("Renew now", ((ActionItem) ask.getSerializableExtra("ActionItem")).title);
		// The confirm task passes UIControl 2 to the asking activity, the same code the ask tests
		// below answer with.
		assertEquals(2, ask.getIntExtra("UIControl", 0));
		ActionItem missing = action("checkin");
		// An unknown action id is not an error: the dialog names the id that was not found.
		missing.actionId = "nothing";
		assertEquals("No action nothing", shadowOf(launchForDialog(missing)).getMessage().toString());
	}

	@Test
	public void listsOpenTheChooserWhoseCancelOnlyCloses() throws Exception
	{
		AlertDialog chooser = launchForDialog(action("services"));
		// The chooser lists four entries. Clicking position 3, the last one, starts nothing, so it
		// only closes.
		assertEquals(4, chooser.getListView().getCount());
		chooser.getListView().performItemClick(null, 3, 3);
		assertNull(nextStarted(page));
		chooser.getListView().performItemClick(null, 0, 0);
		// The first entry dials the number its action carries.
		assertEquals("tel:10086", nextStarted(page).getData().toString());
	}

	@Test
	public void activitiesOpenForTheirTypes() throws Exception
	{
		Intent intent = launch("page");
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("About", ((ActionItem) intent.getSerializableExtra("ActionItem")).title);
		intent = launch("viewer");
		assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("7", intent.getStringExtra("SourceID"));
		// The "other-app" action also opens a BaseActivity.
		assertEquals(BaseActivity.class.getName(), launch("other-app").getComponent().getClassName());
		assertEquals(PaylistActivity.class.getName(), launch("pay").getComponent().getClassName());
		assertEquals(Intent.ACTION_DIAL, launch("call").getAction());
		intent = launch("web");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getData().toString().endsWith("/web/index.html"));
		assertEquals(CaptureActivity.class.getName(), launch("scan").getComponent().getClassName());
		// loadItem takes a numeric id and launches later, so the test waits before reading the
		// started intent.
		ActionLauncher.loadItem(page, 1001);
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("tel:12345", nextStarted(page).getData().toString());
	}

	@Test
	public void anInstalledAppOpensItsLauncher()
	{
		// Type 14 reads PackageID from the action's parameter string and starts that package's
		// launcher activity. The shadow package manager is told which activity answers
		// MAIN/LAUNCHER.
		Intent main = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, resolve("com.example.other", "com.example.other.Home"));
		ActionItem item = new ActionItem();
		item.actionType = 14;
		item.actionParam = "&PackageID=com.example.other";
		ActionLauncher.launch(page, item, null);
		assertEquals("com.example.other.Home", nextStarted(page).getComponent().getClassName());
	}

	private static android.content.pm.ResolveInfo resolve(String packageName, String name)
	{
		android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = name;
		return info;
	}

	@Test
	public void weChatSharesNeedWeChat() throws Exception
	{
		// When no "com.tencent.mm" package is installed, the share shows the NO_INSTALL_WX message
		// instead of sharing.
		assertEquals(page.getString(R.string.NO_INSTALL_WX), shadowOf(launchForDialog(action("wechat"))).getMessage().toString());
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
		ActionLauncher.launch(page, action("wechat"), null);
		// Once the package is installed, the share goes out as a broadcast with scene 0 and the
		// action's title.
		waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(0, sent.getIntExtra("scene", -1));
		assertEquals("Share", sent.getStringExtra("title"));
	}

	private AlertDialog send(int closeAction) throws Exception
	{
		// closeAction is set before a new page is built, and the dialog belongs to that new page.
		ActionItem item = action("send");
		item.closeAction = closeAction;
		page = Robolectric.buildActivity(BaseActivity.class).setup().get();
		return launchForDialog(item);
	}

	@Test
	public void sentActionsCloseAsTheirCloseActionSays() throws Exception
	{
		// Negative button by closeAction: 1 finishes the page, 6 finishes it with result code 2, 7
		// starts main with CLEAR_TOP and SINGLE_TOP and keeps the page, 8 starts an intent with
		// RELOAD true, and 0 leaves the page alone and starts nothing.
		AlertDialog result = send(1);
		assertEquals("Sent: Like", shadowOf(result).getMessage().toString());
		click(result, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(page.isFinishing());
		click(send(6), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(page.isFinishing());
		assertEquals(2, shadowOf(page).getResultCode());
		click(send(7), DialogInterface.BUTTON_NEGATIVE);
		Intent home = nextStarted(page);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertFalse(page.isFinishing());
		click(send(8), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(nextStarted(page).getBooleanExtra("RELOAD", false));
		click(send(0), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(page.isFinishing());
		assertNull(nextStarted(page));
	}

	private AlertDialogActivity ask(int resultType, ActionItem item)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDialogActivity.class);
		intent.putExtra("UIControl", resultType).putExtra("ActionItem", item).putExtra("ReturnCode", "Sure?");
		return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
	}

	@Test
	public void askedResultsAnswerWithTheirType() throws Exception
	{
		// For UIControl 1, 2 and 6, the positive button finishes the asking activity with a result
		// code equal to the type.
		for (int type : new int[] { 1, 2, 6 })
		{
			AlertDialogActivity alert = ask(type, action("renew"));
			click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			assertEquals(type, shadowOf(alert).getResultCode());
			assertTrue(alert.isFinishing());
		}
		// Type 8 starts a reload intent and keeps the asking activity open.
		AlertDialogActivity alert = ask(8, action("renew"));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(nextStarted(alert).getBooleanExtra("RELOAD", false));
		assertFalse(alert.isFinishing());
		// Type 0 launches the item itself; here the call action dials.
		alert = ask(0, action("call"));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("tel:10086", nextStarted(alert).getData().toString());
		assertFalse(alert.isFinishing());
		alert = ask(2, action("renew"));
		// Back on the dialog cancels: the activity finishes with RESULT_CANCELED.
		ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(alert.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(alert).getResultCode());
	}

	@Test
	public void aPageResultClosesOrReloadsThePage()
	{
		// Under request code 60234, result 2 leaves the page open, while result 6 finishes it and
		// passes result 2 on.
		shadowOf(page).callOnActivityResult(60234, 2, null);
		assertFalse(page.isFinishing());
		shadowOf(page).callOnActivityResult(60234, 6, null);
		assertTrue(page.isFinishing());
		assertEquals(2, shadowOf(page).getResultCode());
	}
}
