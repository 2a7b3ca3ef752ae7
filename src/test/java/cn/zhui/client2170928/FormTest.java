/*
 * Tests the form page ActionView, opened from the feedback action or from a hand-built ActionItem.
 * The form's values are read through the options in its action data, which change as the inputs
 * are edited. The tests cover the messages shown after a send, the 140-character counter, the
 * photo and file rows with their clear actions, and the retry and close choices offered when the
 * form can't be fetched.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client2170928.view.ActionView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionOption;
import unnamed.InputRowLayout;

@RunWith(RobolectricTestRunner.class)
public class FormTest extends AppTestCase
{
	private BaseActivity openForm() throws Exception
	{
		final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action("feedback")), null);
		final Intent[] started = new Intent[1];
		// The array lets the lambda keep the started intent, and the loop polls until
		// ActionLauncher has started one.
		waitFor(() -> (started[0] = nextStarted(home)) != null);
		return start(BaseActivity.class, started[0]);
	}

	private static ActionView form(BaseActivity page)
	{
		return (ActionView) ((ViewGroup) page.findViewById(R.id.content_frame)).getChildAt(0);
	}

	private static String value(ActionView form, String name)
	{
		// Returns the value of the first option with that name, or null if none has it.
		for (ActionOption option : ActionView.getActionData(form).options)
			if (option.name.equals(name))
				return option.value;
		return null;
	}

	private static String sendAndRead(ActionView form) throws Exception
	{
		// The dialog shown before is recorded so the wait matches only the reply to this send. The
		// submit view is the last child of the form's first child.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		View submit = ((ViewGroup) form.getChildAt(0)).getChildAt(((ViewGroup) form.getChildAt(0)).getChildCount() - 1);
		submit.performClick();
		waitFor(() -> shownDialog() != null && shownDialog() != before);
		return shadowOf(shownDialog()).getMessage().toString();
	}

	@Test
	public void formActionOpensTheFormWhichSendsTheTypedValues() throws Exception
	{
		ActionView form = form(openForm());
		// The eighth child of the form is the Send button, and the Reply option starts as 1.
		assertEquals("Send", ((Button) ((ViewGroup) form.getChildAt(0)).getChildAt(7)).getText().toString());
		assertEquals("1", value(form, "Reply"));
		// Sending with the message empty yields the required-field message. Once Message has text,
		// the next send reads Sent: Send.
		assertEquals("Message is required", sendAndRead(form));
		((InputRowLayout) form.findViewWithTag("Message")).editText.setText("Hello");
		assertEquals("Sent: Send", sendAndRead(form));
	}

	@Test
	public void inputStopsAt140WithTheCounterRed() throws Exception
	{
		BaseActivity page = openForm();
		InputRowLayout row = (InputRowLayout) form(page).findViewWithTag("Message");
		row.editText.setText("short");
		// The counter shows the length over 140, in light gray while under the limit.
		assertEquals("5/140", row.counterView.getText().toString());
		assertEquals(page.getResources().getColor(R.color.lightgray), row.counterView.getCurrentTextColor());
		// new char[150] is all zero chars, which replace turns into 150 x's. Adding them to the 5
		// typed chars would make 155, but the text stops at 140 and the counter turns red.
		row.editText.append(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, row.editText.getText().length());
		assertEquals("140/140", row.counterView.getText().toString());
		assertEquals(Color.RED, row.counterView.getCurrentTextColor());
	}

	@Test
	public void photoAndFileResultsShowInTheirRowsAndClear() throws Exception
	{
		BaseActivity page = openForm();
		ActionView form = form(page);
		// With storage unmounted, tapping the photo row shows a message ending with the storage
		// state instead of starting the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		ActionView.getActionRow(form).leftLayout.performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(Environment.MEDIA_UNMOUNTED));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActionView.getActionRow(form).leftLayout.performClick();
		Intent capture = nextStarted(page);
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		// The result comes back with null data. The row still shows a bitmap and records a path
		// ending in /files/camera.jpg, so the photo comes from the file path, not from the result
		// intent.
		shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
		assertNotNull(((BitmapDrawable) ActionView.getActionRow(form).iconView.getDrawable()).getBitmap());
		assertEquals(View.VISIBLE, ActionView.getActionRow(form).actionButton.getVisibility());
		assertTrue(value(form, "Photo").endsWith("/files/camera.jpg"));
		// The clear button empties the icon's bitmap and resets Photo to an empty string.
		ActionView.getActionRow(form).actionButton.performClick();
		assertNull(((BitmapDrawable) ActionView.getActionRow(form).iconView.getDrawable()).getBitmap());
		assertEquals("", value(form, "Photo"));

		File chosen = new File(Environment.getExternalStorageDirectory(), "notes.txt");
		// An empty file is enough for notes.txt to appear in the file list.
		new FileOutputStream(chosen).close();
		ActionView.getUriView(form).performClick();
		Intent choose = nextStarted(page);
		// The chooser intent is replayed into FileListActivity so a real pick can be made.
		FileListActivity list = start(FileListActivity.class, choose);
		ListView files = list.getListView();
		for (int i = 0; i < files.getCount(); i++)
			if (files.getAdapter().getItem(i).equals("notes.txt"))
				shadowOf(files).performItemClick(i);
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		// The list's result intent is handed back to the form as the result of its pick request.
		shadowOf(page).receiveResult(choose, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		// After the pick, the pick view hides, the file name shows, and Attachment holds the file
		// URI. Tapping the name clears the value and brings the pick view back.
		assertEquals(View.GONE, ActionView.getUriView(form).getVisibility());
		assertTrue(((TextView) ActionView.getImageView(form)).getText().toString().startsWith("notes.txt"));
		assertEquals(Uri.fromFile(chosen).toString(), value(form, "Attachment"));
		ActionView.getImageView(form).performClick();
		assertEquals(View.VISIBLE, ActionView.getUriView(form).getVisibility());
		assertEquals("", value(form, "Attachment"));
	}

	@Test
	public void aFormTheServerRefusesOffersToFetchAgainOrClose() throws Exception
	{
		// No survey action exists on the server yet, so opening this item shows a two-item choice
		// dialog.
		ActionItem survey = new ActionItem();
		survey.actionType = 10;
		survey.pageType = 3;
		survey.actionId = "survey";
		BaseActivity page = start(BaseActivity.class, new Intent().putExtra("ActionItem", survey));
		waitFor(() -> shownDialog() != null);
		AlertDialog choices = shownDialog();
		assertEquals(2, choices.getListView().getCount());
		// The survey is added as a copy of the feedback form titled Survey, so the first choice
		// loads a form with that title.
		server.data.getJSONObject("actions").put("survey", new JSONObject(server.stored("feedback").toString()).put("title", "Survey"));
		shadowOf(choices).clickOnItem(0);
		waitFor(() -> form(page).findViewWithTag("Message") != null);
		assertEquals("Survey", ((TextView) page.findViewById(R.id.title_text)).getText().toString());

		// With the survey removed again, the second choice closes the page, and isFinishing is
		// already true right after the click.
		server.data.getJSONObject("actions").remove("survey");
		BaseActivity closed = start(BaseActivity.class, new Intent().putExtra("ActionItem", survey));
		waitFor(() -> shownDialog() != null && shownDialog() != choices);
		shadowOf(shownDialog()).clickOnItem(1);
		assertTrue(closed.isFinishing());
	}
}
