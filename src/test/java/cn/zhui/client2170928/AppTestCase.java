package cn.zhui.client2170928;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.stub.StubServer;
import unnamed.ServerConfig;

/** Starts the stand-in server on a free loopback port and points the app at it. */
public abstract class AppTestCase
{
	protected StubServer server;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.start(0);
		ServerConfig.serverUrl = server.url();
		ServerConfig.loginString = "";
		main.loggedIn = false;
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	/** Runs the main looper until the condition holds (20 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** The latest dialog shown, unless it is a progress dialog (shown while a page loads). */
	public static android.app.AlertDialog shownDialog()
	{
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		return dialog instanceof android.app.ProgressDialog ? null : dialog;
	}

	/** Stores a login as a registered user has it. */
	protected void logIn(String login)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
	}

	protected static Intent nextStarted(Activity activity)
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent)
	{
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
