package unnamed;

import android.content.Context;
import android.provider.Settings;

import cn.zhui.client2170928.R;

/** Where the app's server is and what every request to it carries. */
public final class ServerConfig
{
	/** The server's address; read from the server_url setting when not set. */
	public static String serverUrl;
	public static String extension = "aspx";
	/** The login the server handed out, sent with every request. */
	public static String loginString = "";

	public static String getServerUrl(Context context, String path)
	{
		if (serverUrl == null)
			serverUrl = context.getString(R.string.server_url);
		return serverUrl + path;
	}

	/** The login, the app and the device, as query parameters that start with "&". */
	public static String getCommonParams(Context context)
	{
		if (loginString == null || loginString.length() == 0)
			loginString = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return "&LoginStr=" + AppUtil.encode(loginString) + "&AppID=" + context.getString(R.string.app_id) + "&DevID=" + AppUtil.encode(device);
	}
}
