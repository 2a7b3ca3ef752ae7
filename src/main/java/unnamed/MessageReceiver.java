/*
 * Polls a server path for push messages newer than the last stored id. A notification is posted
 * for each message while background notifications are on, and each id is stored as it goes. The
 * preferences file holds that cursor (lastMessage) and the bgnotification and vibrate switches,
 * both of which default to on. run() only calls receive(), so the object can be handed to a
 * thread.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.main;

/**
 * Asks a push path of the server for the messages after the last one received and, while background
 * notifications are on, posts a notification for each, vibrating when the vibrate setting is on.
 */
public final class MessageReceiver implements Runnable
{
	public static final String PREFS = "cn.zhui.client2170928_preferences";
	private Context context;
	private String path;

	public MessageReceiver(Context context, String path)
	{
		this.context = context;
		this.path = path;
	}

	public final void run()
	{
		receive();
	}

	/** False when the server could not be asked or refused. */
	public boolean receive()
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		try
		{
			// Since carries the last stored id, 0 before any message, so only newer messages are
			// asked for. The token is URL-encoded.
			String url = ServerConfig.getServerUrl(context, path + "." + ServerConfig.extension + "?Since=" + prefs.getInt("lastMessage", 0) + "&TOKEN=" + AppUtil.encode(main.tsid)) + ServerConfig.getCommonParams(context);
			JSONObject answer = new JSONObject(HttpUtil.request(context, url, 0, true, true));
			// A failed status returns before the cursor is touched.
			if (!new UiCallback(answer.optJSONObject("status")).success)
				return false;
			JSONArray messages = answer.getJSONArray("messages");
			for (int i = 0; i < messages.length(); i++)
			{
				JSONObject message = messages.getJSONObject(i);
				// With notifications off, messages are still consumed and their ids stored.
				if (prefs.getBoolean("bgnotification", true))
					post(prefs, message.getInt("id"), message.optString("title"), message.optString("text"));
				// The cursor is committed after each message. If a later message fails to parse,
				// the earlier ones are not fetched again.
				prefs.edit().putInt("lastMessage", message.getInt("id")).commit();
			}
			return true;
		}
		catch (Exception e)
		{
			AppUtil.log("MessageReceiver", String.valueOf(e));
			return false;
		}
	}

	private void post(SharedPreferences prefs, int id, String title, String text)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		boolean vibrate = prefs.getBoolean("vibrate", true);
		// A tap opens the main activity and clears the notification.
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.drawable.notify_icon).setContentTitle(title).setContentText(text).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, main.class), PendingIntent.FLAG_IMMUTABLE));
		if (vibrate)
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		// From API 26 a notification needs a channel. The channel is created on every post, and
		// creating an existing id again does not reset its settings.
		if (Build.VERSION.SDK_INT >= 26)
		{
			// a channel's vibration is fixed once made: one channel for each setting
			NotificationChannel channel = new NotificationChannel(vibrate ? "vibrate" : "quiet", context.getString(R.string.pref_bgnotification), NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableVibration(vibrate);
			manager.createNotificationChannel(channel);
			builder.setChannelId(channel.getId());
		}
		// The message id doubles as the notification id, so a repeated id replaces the earlier
		// notification.
		manager.notify(id, builder.build());
	}
}
