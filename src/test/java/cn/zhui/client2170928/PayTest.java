/*
 * Robolectric tests cover the payment list reached through the launcher's "pay" action. open()
 * launches the action from a bare activity, checks that the started intent targets
 * PaylistActivity, starts it and waits until its list appears in the content frame. choose()
 * clicks a row, and paymentAnswer() waits for the shown dialog and reads its message. AliPay's
 * paid flag is static, so the @After reset keeps one test's payment result from leaking into the
 * next.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestCase
{
	/**
	 * Set only by open(), so every test that calls choose must open first.
	 */
	private PaylistActivity page;
	private ListView list;

	@After
	public void unpay()
	{
		AliPay.setPaid(false);
	}

	/** Opens the home's pay action as the launcher does, until its list is shown. */
	private void open() throws Exception
	{
		// The bare activity only serves as a launch origin; the intent it starts is then run as a
		// real activity.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action("pay")), null);
		Intent intent = nextStarted(home);
		assertEquals(PaylistActivity.class.getName(), intent.getComponent().getClassName());
		page = start(PaylistActivity.class, intent);
		// The list is added to the frame after the server answers, so the test waits for a first
		// child before reading it.
		waitFor(() -> ((FrameLayout) page.findViewById(R.id.content_frame)).getChildCount() > 0);
		list = (ListView) ((FrameLayout) page.findViewById(R.id.content_frame)).getChildAt(0);
	}

	private void choose(int position)
	{
		list.getAdapter().getView(position, null, list).performClick();
	}

	private String paymentAnswer() throws Exception
	{
		waitFor(() -> shownDialog() != null);
		return shadowOf(shownDialog()).getMessage().toString();
	}

	@Test
	public void payingByCardMakesAnOrderThatIsNotPaid() throws Exception
	{
		open();
		// Two payment rows: row 1 is the bank card and row 0 the payment client.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Bank card", ((TextView) list.getAdapter().getView(1, null, list).findViewById(0x7f09004c)).getText().toString());
		choose(1);
		// A progress dialog shows while the order is made and is dismissed once the answer dialog
		// appears.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(page.getString(0x7f070044), shadowOf(progress).getMessage());
		// "ZH1" is the order number the server returns.
		assertEquals(page.getString(R.string.pay_unpaid, "ZH1"), paymentAnswer());
		assertFalse(progress.isShowing());
	}

	@Test
	public void aRefusedPayListShowsTheServersMessage() throws Exception
	{
		// A sourceId the server does not know makes it refuse the list, so the dialog carries its
		// message and no list appears; for that reason this test does not call open().
		server.data.getJSONObject("actions").getJSONObject("pay").put("sourceId", "gone");
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action("pay")), null);
		page = start(PaylistActivity.class, nextStarted(home));
		assertEquals("No goods gone", paymentAnswer());
	}

	@Test
	public void anOrderIsPaidOnlyWhenTheTestSaysSo() throws Exception
	{
		open();
		// Setting the flag before choosing makes the SDK report the order as paid.
		AliPay.setPaid(true);
		choose(1);
		assertEquals(page.getString(R.string.pay_paid, "ZH1"), paymentAnswer());
	}

	@Test
	public void alipayNeedsItsClientDownloadedThenPays() throws Exception
	{
		open();
		// Without the client package, row 0 shows a prompt, downloads an installer to temp.apk in
		// the cache directory and starts a package-install intent for it.
		choose(0);
		assertEquals(page.getString(0x7f070008), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent install = nextStarted(page);
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(new File(page.getCacheDir(), "temp.apk").getAbsolutePath(), apk.getAbsolutePath());
		assertEquals("stand-in Alipay client installer", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

		// Once the package manager knows the client package, the same row pays directly; the order
		// is unpaid because the flag is false, and no install intent is started.
		PackageInfo client = new PackageInfo();
		client.packageName = "com.alipay.android.app";
		shadowOf(page.getPackageManager()).installPackage(client);
		choose(0);
		assertEquals(page.getString(R.string.pay_unpaid, "ZH1"), paymentAnswer());
		assertNull(nextStarted(page));
	}
}
