/*
 * At start it sets itself as the static instance and context, and registers for activity lifecycle
 * callbacks. It also registers the app with the WeChat SDK and starts the Baidu map manager with
 * the key resource. The created and destroyed callbacks keep a list of live activities, which
 * finishAll finishes in turn. The other callbacks do nothing.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.MapGeneralListener;

/** The application: tracks its activities so that all can be finished at once. */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks
{
	public static MyApplication instance;
	public static Context context;
	public static IWXAPI wxApi;
	/**
	 * Starts true; nothing in this class changes it.
	 */
	public boolean mapKeyValid = true;
	public BMapManager mapManager;
	/**
	 * Changed only by the created and destroyed callbacks.
	 */
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		registerActivityLifecycleCallbacks(this);
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
		wxApi.registerApp(getString(R.string.wx_app_id));
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.map_key), new MapGeneralListener());
	}

	/** Finishes every activity of the app. */
	public void finishAll()
	{
		// Iterates a copy, so the list can change while activities finish without breaking the
		// loop.
		for (Activity activity : new ArrayList<Activity>(activities))
			activity.finish();
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		activities.add(activity);
	}

	public void onActivityDestroyed(Activity activity)
	{
		activities.remove(activity);
	}

	public void onActivityStarted(Activity activity)
	{
	}

	public void onActivityResumed(Activity activity)
	{
	}

	public void onActivityPaused(Activity activity)
	{
	}

	public void onActivityStopped(Activity activity)
	{
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}
}
