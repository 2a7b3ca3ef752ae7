/*
 * Performs the login request on a worker thread: it sends the user name and password to the
 * server's UserLogin endpoint and, on success, stores the returned login string and user name and
 * closes the login screen with RESULT_OK. Failures and exceptions are posted to the
 * LoginActivity's handler as LoginFailedRunnable or LoginErrorRunnable so the UI reacts on its own
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2170928.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {

	final LoginClickListener parent;
	private String username;
	private String password;
	
	LoginTask(LoginClickListener parent, String username, String password){
		this.parent = parent;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void run() {
		try{
			LoginActivity activity = parent.view.activity;
			String serverUrl = ServerConfig.getServerUrl(activity, "");
			// Both credentials are URL-encoded so characters such as & or spaces do not break the
			// query string.
			ApiResponse apiResponse = new ApiResponse(HttpUtil.request(activity, serverUrl+"/passport/UserLogin."+ServerConfig.extension+"?u="+URLEncoder.encode(username)+"&p="+URLEncoder.encode(password)+ServerConfig.getCommonParams(activity), 0, false, true));
			if (apiResponse.status.success){
				// The login string is kept both in ServerConfig for this process and in the login
				// preferences for later runs.
				ServerConfig.loginString = apiResponse.data;
				SharedPreferences.Editor editor = parent.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", apiResponse.data);
				editor.putString("username", username);
				// Only the user name is kept; the typed password is not written to preferences.
				editor.putString("password", "");
				editor.commit();
				parent.view.activity.setResult(Activity.RESULT_OK);
				parent.view.activity.finish();
			}else {
				LoginActivity.getHandler(parent.view.activity).post(new LoginFailedRunnable(this, apiResponse));
			}
		}catch(Exception e){
			// Any exception, including network or parse errors, is reported through the handler
			// instead of ending the thread.
			LoginActivity.getHandler(parent.view.activity).post(new LoginErrorRunnable(this, e));
		}
	}
	
}
