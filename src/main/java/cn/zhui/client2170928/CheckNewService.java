package cn.zhui.client2170928;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.CheckNewBinder;
import unnamed.MessageReceiver;

/**
 * The "http" push mechanism: while background notifications are on, asks the server at the set
 * interval, inside the set hours, for the messages new since its last check.
 */
public class CheckNewService extends Service implements Runnable
{
	private Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent)
	{
		return new CheckNewBinder(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		handler.postDelayed(this, interval());
	}

	@Override
	public void onDestroy()
	{
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	private long interval()
	{
		return Integer.parseInt(getSharedPreferences(MessageReceiver.PREFS, MODE_PRIVATE).getString("interval", "15")) * 60000L;
	}

	/** The hours from start to end (past midnight when end is earlier). */
	public static boolean isInHours(int start, int end, int hour)
	{
		return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
	}

	public void run()
	{
		SharedPreferences prefs = getSharedPreferences(MessageReceiver.PREFS, MODE_PRIVATE);
		if (!prefs.getBoolean("bgnotification", true))
		{
			stopSelf();
			return;
		}
		int start = Integer.parseInt(prefs.getString("starttime", "8"));
		int end = Integer.parseInt(prefs.getString("endtime", "22"));
		if (isInHours(start, end, Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))
			new Thread(new MessageReceiver(this, "/apns/CheckNew")).start();
		handler.postDelayed(this, interval());
	}
}
