/*
 * Starts the app. onCreate wires the home views, stores the device's Android ID in tsid and starts
 * a push registration thread. It then either restores a saved login string and loads the home, or
 * runs RegisterTask. openHome guards on the loading flag and runs ContentTask on a new thread.
 * showHome fills the title, an icon grid of the config's actions plus one blank ActionItem, and a
 * list of group titles.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CancelClickListener;
import unnamed.ContentTask;
import unnamed.ExitConfirmListener;
import unnamed.GroupClickListener;
import unnamed.IconListAdapter;
import unnamed.ImageLoader;
import unnamed.ItemGroup;
import unnamed.MessageReceiver;
import unnamed.PrefsEditor;
import unnamed.PushRegisterTask;
import unnamed.RegisterTask;
import unnamed.ServerConfig;

/** The launcher: a splash while the app's config loads, then the home of its actions. */
public class main extends Activity
{
	/**
	 * Static, so the login state is shared across the process; onCreate sets it when a saved login
	 * string exists.
	 */
	public static boolean loggedIn;
	/** The device's push id. */
	public static String tsid;

	public ImageLoader imageLoader = new ImageLoader();
	private Handler handler = new Handler();
	private AppConfig config;
	private View splashView;
	private ImageView bannerView;
	private GridView listView;
	private ListView groupView;
	private TextView titleView;
	/**
	 * Replaced on each newLatch call; getLatch returns the latest one.
	 */
	private CountDownLatch latch;
	private boolean loading;
	private boolean bannerShown;
	/**
	 * openHome runs this on a fresh thread each time it starts a load.
	 */
	private Runnable loadTask = new ContentTask(this);
	/**
	 * Touches a view, so it has to run on the UI thread.
	 */
	private Runnable hideTask = new Runnable()
	{
		public void run()
		{
			bannerView.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		splashView = findViewById(R.id.splash);
		bannerView = (ImageView) findViewById(R.id.banner);
		listView = (GridView) findViewById(R.id.icon_grid);
		groupView = (ListView) findViewById(R.id.group_list);
		titleView = (TextView) findViewById(R.id.home_title);
		groupView.setOnItemClickListener(new GroupClickListener(this));
		// Set before the push registration thread is started.
		tsid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		new Thread(new PushRegisterTask(this)).start();
		SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
		// A non-empty saved "loginstr" counts as logged in: it becomes the server login string and
		// the home loads at once. Otherwise RegisterTask runs.
		if (login.getString("loginstr", "").length() > 0)
		{
			ServerConfig.loginString = login.getString("loginstr", "");
			loggedIn = true;
			openHome(this);
		}
		else
			new RegisterTask(this).execute();
	}

	/** Loads the app's config on a worker thread and shows the home. */
	public static void openHome(Context context)
	{
		// The context must be a main instance, or the cast throws.
		main activity = (main) context;
		// While the flag is set, further calls do nothing; clearing it is left to code outside
		// this method.
		if (activity.loading)
			return;
		setLoading(activity, true);
		new Thread(activity.loadTask).start();
	}

	/** Brought forward with RELOAD (result or close action 8): loads the config again. */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			openHome(this);
	}

	public void showHome(AppConfig config)
	{
		this.config = config;
		titleView.setText(config.title);
		// A copy, so adding the blank entry leaves config.actions unchanged.
		ArrayList<ActionItem> icons = new ArrayList<ActionItem>(config.actions);
		// the last cell is the extras entry
		icons.add(new ActionItem());
		listView.setAdapter(new IconListAdapter(this, this, icons));
		ArrayList<String> titles = new ArrayList<String>();
		for (ItemGroup group : config.groups)
			titles.add(group.title);
		groupView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	public CountDownLatch newLatch()
	{
		// A count of one, so a single countDown releases every thread waiting on it.
		latch = new CountDownLatch(1);
		return latch;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(R.string.exit_confirm)
					.setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.Cancel, new CancelClickListener(this)).show();
			// Back is consumed here; what happens next is decided only by the dialog's two
			// listeners.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static View getSplashView(main activity)
	{
		return activity.splashView;
	}

	public static ImageView getBannerView(main activity)
	{
		return activity.bannerView;
	}

	public static AppConfig getConfig(main activity)
	{
		return activity.config;
	}

	public static Handler getHandler(main activity)
	{
		return activity.handler;
	}

	public static Runnable getHideTask(main activity)
	{
		return activity.hideTask;
	}

	public static Runnable getLoadTask(main activity)
	{
		return activity.loadTask;
	}

	public static CountDownLatch getLatch(main activity)
	{
		return activity.latch;
	}

	public static AdapterView getListView(main activity)
	{
		return activity.listView;
	}

	public static void setLoading(main activity, boolean loading)
	{
		activity.loading = loading;
	}

	public static void setBannerShown(main activity, boolean shown)
	{
		activity.bannerShown = shown;
	}

	public static boolean isBannerShown(main activity)
	{
		return activity.bannerShown;
	}

	/** The settings file (LocalSettingsActivity's). */
	public static PrefsEditor getSpUtil()
	{
		// Each call wraps the MessageReceiver.PREFS file from the application context in a fresh
		// PrefsEditor.
		return new PrefsEditor(MyApplication.context.getSharedPreferences(MessageReceiver.PREFS, Context.MODE_PRIVATE));
	}

	public static boolean isServiceRunning(Context context, String className)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans all running services, with Integer.MAX_VALUE as the limit, and matches the full
		// class name exactly.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
			if (service.service.getClassName().equals(className))
				return true;
		return false;
	}
}
