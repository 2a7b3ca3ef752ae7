/*
 * Registers a new user from a background thread. It builds a GET URL to the passport registration
 * endpoint with the URL-encoded username and password and the common parameters, adding phone and
 * email only when they are non-empty. The reply is parsed as an ApiResponse. On success it saves
 * the returned login string in memory and in the private "login" preferences, then finishes the
 * registration activity with RESULT_OK. On failure or any exception it hands a message to
 * ActionLauncher.runOnUi.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask
	implements Runnable
{
	private RegSubmitListener listener;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegRequestTask(RegSubmitListener listener, String username, String password, String phone, String email)
	{
		this.listener = listener;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void run()
	{
		try
		{
			RegActivity activity = this.listener.view.activity;
			String name = this.username;
			String pass = this.password;
			String phoneNumber = this.phone;
			String emailAddress = this.email;
			// URLEncoder.encode without a charset uses the platform default encoding; for example,
			// username "a b" becomes "a+b".
			String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserReg." + ServerConfig.extension + "?UserName=" + URLEncoder.encode(name) + "&PassWord=" + URLEncoder.encode(pass) + ServerConfig.getCommonParams(activity);
			// Empty phone or email values are left out of the query rather than sent blank.
			if ((phoneNumber != null) && (!phoneNumber.equals("")))
				url = url + "&UserPhone=" + URLEncoder.encode(phoneNumber);
			if ((emailAddress != null) && (!emailAddress.equals("")))
				url = url + "&UserEmail=" + URLEncoder.encode(emailAddress);
			ApiResponse response = new ApiResponse(HttpUtil.request(activity, url, 0, false, true));

			if (response.status.success) {
				// The in-memory copy on ServerConfig is set as well as the saved one.
				ServerConfig.loginString = response.data;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.data);
				editor.putString("username", this.username);
				// The password is saved as an empty string, so only the username and login string
				// are kept.
				editor.putString("password", "");
				// commit writes synchronously, and this code is on the worker thread started by
				// RegSubmitListener.
				editor.commit();
				this.listener.view.activity.setResult(Activity.RESULT_OK);
				this.listener.view.activity.finish();
			}
			else
				ActionLauncher.runOnUi(activity, response.status.message, response.status);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception in the request or the saving steps ends here and shows the network
			// error string with a null status.
			ActionLauncher.runOnUi(this.listener.view.activity, this.listener.view.activity.getString(R.string.network_error), null);
		}
	}
}
