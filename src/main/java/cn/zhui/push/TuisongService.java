package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.MessageReceiver;

/**
 * The "socket" push mechanism: keeps a connection to the push server under the device's push id
 * (main.tsid); the server answers it as soon as it has messages.
 */
public class TuisongService extends Service implements Runnable
{
	private volatile boolean running;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		if (!getSharedPreferences(MessageReceiver.PREFS, MODE_PRIVATE).getBoolean("bgnotification", true))
		{
			stopSelf();
			return;
		}
		running = true;
		new Thread(this).start();
	}

	@Override
	public void onDestroy()
	{
		running = false;
		super.onDestroy();
	}

	public void run()
	{
		MessageReceiver receiver = new MessageReceiver(this, "/apns/Connect");
		while (running)
			if (!receiver.receive())
				try
				{
					// the server is away: connect again a little later
					Thread.sleep(5000);
				}
				catch (InterruptedException e)
				{
					return;
				}
	}
}
