/*
 * Robolectric tests cover ShareActivity's targets. open() starts it with an ActionItem taken from
 * the server's action, or an empty one when id is null, plus a title and image URL. pick() clicks
 * a target through the list's item listener and waits for either a new dialog or the activity
 * finishing, then returns the dialog message, or null when the share went through. The server
 * appends each accepted share to the "shares" array in server.data.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2170928.view.ActionView;
import unnamed.ActionItem;
import unnamed.InputRowLayout;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTestCase
{
	private ShareActivity open(String id) throws Exception
	{
		ActionItem item = id == null ? new ActionItem() : new ActionItem(server.action(id));
		return start(ShareActivity.class, new Intent().putExtra("ActionItem", item).putExtra("Title", "Tell a friend").putExtra("ImageURL", "/image/share.png"));
	}

	private static String pick(ShareActivity share, int target) throws Exception
	{
		// The latest dialog is remembered, because the shadow keeps old dialogs and a stale one
		// must not count as the answer.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		((ListView) share.findViewById(R.id.share_list)).performItemClick(null, target, target);
		waitFor(() -> shownDialog() != null && shownDialog() != before || share.isFinishing());
		return share.isFinishing() ? null : shadowOf(shownDialog()).getMessage().toString();
	}

	@Test
	public void aTargetSendsTheShareAndOpensItsForm() throws Exception
	{
		ShareActivity share = open("feedback");
		// Four targets; row 2 posts the share and then opens a form whose Text field is filled
		// with the title.
		assertEquals(4, ((ListView) share.findViewById(R.id.share_list)).getAdapter().getCount());
		assertEquals(null, pick(share, 2));
		assertEquals("Weibo", server.data.getJSONArray("shares").getJSONObject(0).getString("target"));
		BaseActivity page = start(BaseActivity.class, nextStarted(share));
		InputRowLayout text = (InputRowLayout) page.findViewById(R.id.content_frame).findViewWithTag("Text");
		assertEquals("Tell a friend", text.editText.getText().toString());
		assertTrue(((android.view.ViewGroup) page.findViewById(R.id.content_frame)).getChildAt(0) instanceof ActionView);
	}

	@Test
	public void weChatTargetsNeedWeChat() throws Exception
	{
		ShareActivity share = open("feedback");
		// Rows 0 and 1 need the com.tencent.mm package; without it a message appears and nothing
		// reaches the server.
		assertEquals(share.getString(R.string.NO_INSTALL_WX), pick(share, 0));
		assertFalse(server.data.has("shares"));
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(share.getPackageManager()).installPackage(weChat);
		// With that package installed, row 1 finishes the activity and starts an intent.
		assertEquals(null, pick(share, 1));
		assertNotNull(nextStarted(share));
	}

	@Test
	public void aRefusalAndADroppedServerTellTheUserWhoMayTryAgain() throws Exception
	{
		ShareActivity share = open("feedback");
		// The server refuses row 3 for this item, and an empty item gets its own message for row
		// 2.
		assertEquals("This item can't be shared there.", pick(share, 3));
		assertEquals("There is no item  to share.", pick(open(null), 2));
		// With the server stopped, the connection error is shown, the progress dialog is dismissed
		// and the sharing flag is cleared, so the user can try again.
		server.stop();
		String error = pick(share, 2);
		assertTrue(error, error.contains("onnect"));
		assertFalse(ShareActivity.getProgressDialog(share).isShowing());
		assertFalse(ShareActivity.isSharing(share));
	}
}
