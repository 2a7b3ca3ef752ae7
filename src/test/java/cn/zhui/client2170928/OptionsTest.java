/*
 * Robolectric tests drive the options list, the local settings screen and the two background
 * services against the test server that AppTestCase provides. Helpers read the class of a started
 * intent, click list rows through their own views, post messages to the server and advance the
 * main looper's clock. Two pieces of state are shared: the default preferences file, which the
 * settings screen writes and the services read, and server.data, whose "bound" and "update"
 * objects record push binds and serve version info. Inside each test, preference edits are
 * committed before time is advanced, because the services read them on their next run.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.push.TuisongService;
import unnamed.HttpUtil;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends AppTestCase
{
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The package-named file opened with mode 0 is the one the settings screen writes, so edits
	 * made here are what the services see.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client2170928_preferences", 0);

	/**
	 * Assumes an explicit intent; getComponent is null for an implicit one, and this call would
	 * then throw.
	 */
	private static String name(Intent intent)
	{
		return intent.getComponent().getClassName();
	}

	private static void clickRow(OptionListActivity activity, int position)
	{
		activity.listView.getAdapter().getView(position, null, activity.listView).performClick();
	}

	private List<Notification> notifications()
	{
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private void send(String title) throws Exception
	{
		// The server's apns/Send endpoint queues a message with this title; the title is not
		// URL-encoded, so tests pass single plain words.
		HttpUtil.fetch(server.url() + "/apns/Send?Title=" + title + "&Text=Hello", true);
	}

	private static void pass(int minutes) throws Exception
	{
		// Runs every main-looper task due within that many minutes; the half-second sleep gives
		// threads started by those tasks time to reach the server before the next assertion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
		Thread.sleep(500);
	}

	@Test
	public void startBindsThePushIdOnceAndTheExtrasEntryOpensTheOptions() throws Exception
	{
		// The first start launches the push service and binds "device-1" on the server.
		main home = start(main.class, new Intent());
		waitFor(() -> shadowOf(app).peekNextStartedService() != null && main.getListView(home).getAdapter() != null);
		assertEquals(TuisongService.class.getName(), name(shadowOf(app).getNextStartedService()));
		assertTrue(server.data.getJSONObject("bound").has("device-1"));
		// The last row of the home list is the extras entry, which opens the options list.
		int last = main.getListView(home).getAdapter().getCount() - 1;
		main.getListView(home).getAdapter().getView(last, null, main.getListView(home)).performClick();
		assertEquals(OptionListActivity.class.getName(), name(nextStarted(home)));

		// After the bind is removed, a second start still launches the service but does not bind
		// again, so the id stays absent.
		server.data.getJSONObject("bound").remove("device-1");
		start(main.class, new Intent());
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		assertFalse(server.data.getJSONObject("bound").has("device-1"));
	}

	@Test
	public void optionsOpenSettingsAndAccountAndCloseTheList() throws Exception
	{
		// HideAccount drops one row: three rows instead of four, and the fourth row is the one
		// that opens account management.
		assertEquals(3, start(OptionListActivity.class, new Intent().putExtra("HideAccount", true)).listView.getCount());
		OptionListActivity activity = start(OptionListActivity.class, new Intent());
		assertEquals(4, activity.listView.getCount());
		clickRow(activity, 1);
		assertEquals(LocalSettingsActivity.class.getName(), name(nextStarted(activity)));
		activity.listView.performItemClick(null, 3, activity.listView.getAdapter().getItemId(3));
		assertEquals(ManageAccountActivity.class.getName(), name(nextStarted(activity)));
		// Row 0 closes the list by finishing the activity.
		clickRow(activity, 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateCheckOffersTheNewVersionOrSaysThereIsNoneOrFails() throws Exception
	{
		OptionListActivity activity = start(OptionListActivity.class, new Intent());
		// Row 2 runs the update check; the server first offers 1.1, and the confirm button opens
		// client-1.1.apk under /download.
		clickRow(activity, 2);
		waitFor(() -> shownDialog() != null);
		AlertDialog dialog = shownDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("1.1"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(server.url() + "/download/client-1.1.apk", nextStarted(activity).getDataString());

		// When the server's version matches the app's, the answer goes to the notice line instead
		// of a dialog.
		server.data.getJSONObject("update").put("appVersion", "1.1");
		clickRow(activity, 2);
		waitFor(() -> activity.noticeView != null);
		assertEquals("You have the latest version (1.1).", ((TextView) activity.noticeView).getText().toString());

		// Nothing listens on port 1, so the request fails: the notice stays GONE and the
		// network-error toast appears.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		clickRow(activity, 2);
		assertEquals(View.GONE, activity.findViewById(R.id.option_notice).getVisibility());
		waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));

		// closing while a check runs waits for its answer
		clickRow(activity, 2);
		clickRow(activity, 0);
		// isFinishing turns true only after the failing check returns, so the close is queued
		// rather than dropped.
		assertFalse(activity.isFinishing());
		waitFor(() -> activity.isFinishing());
	}

	/**
	 * Acts like a user edit: the change listener is asked first, and the value is stored only if
	 * the listener accepts it. List preferences take strings and checkboxes take booleans; any
	 * other preference type fails the cast.
	 */
	private static void change(Preference preference, Object value)
	{
		if (!preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value))
			return;
		if (preference instanceof ListPreference)
			((ListPreference) preference).setValue((String) value);
		else
			((CheckBoxPreference) preference).setChecked((Boolean) value);
	}

	@Test
	public void localSettingsKeepEachValueAcrossARestart() throws Exception
	{
		LocalSettingsActivity settings = start(LocalSettingsActivity.class, new Intent());
		change(settings.findPreference("bgnotification"), false);
		// Switching background notification off stops the push service at once.
		assertEquals(TuisongService.class.getName(), name(shadowOf(app).getNextStoppedService()));
		change(settings.findPreference("interval"), "30");
		change(settings.findPreference("starttime"), "9");
		change(settings.findPreference("endtime"), "17");
		change(settings.findPreference("vibrate"), false);

		// A new activity reads its values back from preferences, so the summaries prove they were
		// kept; for example, "30" shows as "Every 30 minutes" and "9" as "9:00".
		LocalSettingsActivity again = start(LocalSettingsActivity.class, new Intent());
		String[] keys = { "bgnotification", "interval", "starttime", "endtime", "vibrate" };
		String[] summaries = { "Off", "Every 30 minutes", "9:00", "17:00", "Off" };
		for (int i = 0; i < keys.length; i++)
			assertEquals(summaries[i], again.findPreference(keys[i]).getSummary().toString());
		assertFalse(prefs.getBoolean("vibrate", true));
	}

	@Test
	public void checkNewServiceAsksAtTheIntervalInsideTheHours() throws Exception
	{
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The window runs from this hour to the next, and % 24 wraps 23 to 0; the interval is 5
		// minutes.
		prefs.edit().putString("interval", "5").putString("starttime", "" + hour).putString("endtime", "" + (hour + 1) % 24).commit();
		send("First");
		CheckNewService service = Robolectric.buildService(CheckNewService.class).create().get();
		// Nothing is posted at 4 minutes; the poll at 5 posts the message, with vibration because
		// "vibrate" is unset here.
		pass(4);
		assertEquals(0, notifications().size());
		pass(1);
		waitFor(() -> notifications().size() == 1);
		assertEquals("First", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		assertTrue((notifications().get(0).defaults & Notification.DEFAULT_VIBRATE) != 0);

		// The window now starts next hour, so the current time is outside it and "Second" is not
		// notified.
		prefs.edit().putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + (hour + 2) % 24).commit();
		send("Second");
		pass(5);
		assertEquals(1, notifications().size());

		// With the switch off, the next poll makes the service stop itself.
		prefs.edit().putBoolean("bgnotification", false).commit();
		pass(5);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void pushServiceNotifiesEachMessageUntilSwitchedOffAndThenStops() throws Exception
	{
		// Sets the static push id and marks it bound, so the service listens for it without
		// binding; vibrate is off, so the notification carries no vibrate default.
		main.tsid = "device-1";
		server.data.getJSONObject("bound").put("device-1", "");
		prefs.edit().putBoolean("vibrate", false).commit();
		ServiceController<TuisongService> push = Robolectric.buildService(TuisongService.class).create();
		send("Pushed");
		waitFor(() -> notifications().size() == 1);
		assertEquals("Pushed", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals(0, notifications().get(0).defaults & Notification.DEFAULT_VIBRATE);

		prefs.edit().putBoolean("bgnotification", false).commit();
		send("Late");
		// lastMessage reaching 2 shows that "Late" was still consumed, only not shown.
		waitFor(() -> prefs.getInt("lastMessage", 0) == 2);
		assertEquals(1, notifications().size());
		push.destroy();
		// A new service created while the switch is off stops itself at once.
		assertTrue(shadowOf(Robolectric.buildService(TuisongService.class).create().get()).isStoppedBySelf());
	}
}
