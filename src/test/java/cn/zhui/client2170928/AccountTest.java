/*
 * Robolectric tests of the account screens against the test server: registering, logging in and
 * out, and changing the user name and password. Each test drives an activity through its views,
 * waits for the background request with waitFor, and then checks the screen, the "login"
 * preferences, ServerConfig.loginString and the server's users map. The helpers at the top type
 * into fields, read labels and wait for the latest alert dialog.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestCase
{
	private static SharedPreferences prefs(String name)
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	private static void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static AlertDialog dialog() throws Exception
	{
		// The dialog appears only after a background request returns, so this polls instead of
		// reading it right after the click.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void addUser(String login, String name, String password) throws Exception
	{
		// Seeds the server's users map keyed by login string, the same key the register test reads
		// back from the stored loginstr.
		server.users.put(login, new JSONObject().put("username", name).put("password", password));
	}

	@Test
	public void registeringLogsInAndUserInfoShowsTheName() throws Exception
	{
		RegActivity reg = start(RegActivity.class, new Intent());
		type(reg, R.id.reg_username, "alice");
		type(reg, R.id.reg_password, "secret");
		type(reg, R.id.reg_phone, "123");
		reg.findViewById(R.id.reg_submit).performClick();
		// Accepted registration finishes the activity with RESULT_OK, and the stored loginstr is
		// the key of the new user on the server.
		waitFor(() -> reg.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		String login = prefs("login").getString("loginstr", "");
		assertEquals("123", server.users.get(login).getString("phone"));
		// The user name label may carry text before the name, so only its ending is compared.
		assertTrue(text(start(UserInfoActivity.class, new Intent()), R.id.userinfo_tv_username).endsWith("alice"));

		// a taken name is refused: the form stays and the stored login too
		RegActivity again = start(RegActivity.class, new Intent());
		type(again, R.id.reg_username, "alice");
		type(again, R.id.reg_password, "other");
		again.findViewById(R.id.reg_submit).performClick();
		waitFor(() -> shownDialog() != null);
		assertEquals("The user name alice is taken", shadowOf(shownDialog()).getMessage().toString());
		assertFalse(again.isFinishing());
		assertEquals(login, prefs("login").getString("loginstr", ""));
	}

	@Test
	public void loginShowsTheRefusalAndLogsInWithTheRightPassword() throws Exception
	{
		addUser("L1", "bob", "pw");
		LoginActivity activity = start(LoginActivity.class, new Intent());
		// With both fields empty, the click shows no dialog.
		activity.findViewById(R.id.button).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		type(activity, R.id.edittext, "bob");
		type(activity, R.id.edittext1, "wrong");
		activity.findViewById(R.id.button).performClick();
		// A wrong password brings the refusal in a dialog, and the activity stays open so the
		// password can be typed again.
		assertEquals("Wrong user name or password", shadowOf(dialog()).getMessage().toString());
		type(activity, R.id.edittext1, "pw");
		activity.findViewById(R.id.button).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// After success, the preferences and the static ServerConfig.loginString both hold the
		// server's login, and the user name is stored too.
		assertEquals("L1", prefs("login").getString("loginstr", ""));
		assertEquals("bob", prefs("login").getString("username", ""));
		assertEquals("L1", ServerConfig.loginString);
	}

	@Test
	public void loginFailureShowsTheError() throws Exception
	{
		// Port 1 on localhost refuses connections, so the request fails and the network-error
		// string appears instead of a server message.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		LoginActivity activity = start(LoginActivity.class, new Intent());
		type(activity, R.id.edittext, "bob");
		type(activity, R.id.edittext1, "pw");
		activity.findViewById(R.id.button).performClick();
		assertEquals(activity.getString(R.string.network_error), shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void logoutClearsTheStoredLogin() throws Exception
	{
		// Seeds a logged-in state and two keys in the default preferences file so the test can
		// check that logout clears them.
		prefs("login").edit().putString("loginstr", "L1").putString("username", "bob").putString("password", "pw").commit();
		prefs("cn.zhui.client2170928_preferences").edit().putString("TSID", "t1").putBoolean("haveSend", true).commit();
		UserInfoActivity info = start(UserInfoActivity.class, new Intent());
		assertTrue(text(info, R.id.userinfo_tv_password).endsWith("pw"));
		info.findViewById(R.id.userinfo_tv_logout).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> info.isFinishing());
		// Logout finishes with result code 1, not RESULT_OK.
		assertEquals(1, shadowOf(info).getResultCode());
		// The default "x" exposes any removed key: the concatenation is empty only if each of the
		// three keys holds an empty string.
		assertEquals("", prefs("login").getString("loginstr", "x") + prefs("login").getString("username", "x") + prefs("login").getString("password", "x"));
		assertEquals("", prefs("cn.zhui.client2170928_preferences").getString("TSID", "x"));
		// The default true means this passes only if haveSend is stored as false.
		assertFalse(prefs("cn.zhui.client2170928_preferences").getBoolean("haveSend", true));

		// logged out, the row offers to log in
		UserInfoActivity out = start(UserInfoActivity.class, new Intent());
		assertEquals(out.getString(R.string.userinfo_login), text(out, R.id.userinfo_tv_logout));
		out.findViewById(R.id.userinfo_tv_logout).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> out.isFinishing());
		// When logged out, confirming the dialog starts LoginActivity and closes the info page.
		assertEquals(LoginActivity.class.getName(), nextStarted(out).getComponent().getClassName());
	}

	@Test
	public void accountChangesNeedTheLoginAndStoreTheNewName() throws Exception
	{
		addUser("L1", "bob", "pw");
		ManageAccountActivity manage = start(ManageAccountActivity.class, new Intent());
		// The manage list has four entries, and entry 0 opens the name change.
		assertEquals(4, manage.listView.getCount());
		manage.listView.performItemClick(null, 0, 0);
		assertEquals(ChangeUsernameActivity.class.getName(), nextStarted(manage).getComponent().getClassName());

		ChangeUsernameActivity name = start(ChangeUsernameActivity.class, new Intent());
		type(name, R.id.change_new, "robert");
		name.findViewById(R.id.change_submit).performClick();
		// With no stored login, the change is refused by toast; after logIn("L1") the same click
		// succeeds.
		waitFor(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
		logIn("L1");
		name.findViewById(R.id.change_submit).performClick();
		waitFor(() -> name.isFinishing());
		assertEquals("robert", server.users.get("L1").getString("username"));
		// The new name is saved both on the server and in the local preferences.
		assertEquals("robert", prefs("login").getString("username", ""));

		ChangePasswordActivity password = start(ChangePasswordActivity.class, new Intent());
		type(password, R.id.change_old, "wrong");
		type(password, R.id.change_new, "pw2");
		password.findViewById(R.id.change_submit).performClick();
		// A wrong old password is refused by toast; the password changes only after the right one
		// is typed.
		waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
		type(password, R.id.change_old, "pw");
		password.findViewById(R.id.change_submit).performClick();
		waitFor(() -> password.isFinishing());
		assertEquals("pw2", server.users.get("L1").getString("password"));
	}
}
