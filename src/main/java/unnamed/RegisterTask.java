package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.main;

/**
 * Registers this device automatically, then stores the returned login and opens home; on any
 * failure nothing happens.
 */
public final class RegisterTask extends AsyncTask {
	private boolean success;
	private Context context;
	private RegisterResponse response;
	private String title;

	public RegisterTask(Context c) {
		super();
        success = false;
		context = c;
	}

	@Override
	protected final Object doInBackground(Object aobj[])
	{
		try {
			String url = ServerConfig.getServerUrl(context, "") + "/passport/UserRegAuto." + ServerConfig.extension + "?DevName=" + context.getString(R.string.dev_name) + ServerConfig.getCommonParams(context);
			response = new RegisterResponse(HttpUtil.request(context, url, 0, false, true));
			success = response.status.success;
			title = response.status.title;
		} catch (Exception exception)
		{
			// Any exception leaves success false, so onPostExecute does nothing.
			exception.printStackTrace();
		}
		return success;
	}
	
	@Override
	protected final void onPostExecute(Object obj)
	{
		if(success) {
			ServerConfig.loginString = response.loginStr;
			String password = response.password;
			// The generated credentials are shown only when no preset password is configured.
			if(context.getString(R.string.preset_password).equals("")) {
				new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_alert).setTitle(title).setMessage(context.getString(R.string.process_completed) + "\uff1a\n\n" + context.getString(R.string.username) + "\uff1a" + response.username + context.getString(R.string.description) + "\uff1a" + password + "\n\n" + context.getString(R.string.password_hint)).show();
			}
			// Credentials are written to the "login" preferences before loggedIn is set and home
			// opens; commit() writes synchronously on the UI thread.
			SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", response.loginStr);
			editor.putString("username", response.username);
			editor.putString("password", password);
			editor.commit();
			main.loggedIn = true;
			
			AppUtil.log("RegisterTask", "reg success");
			main.openHome(context);
		}
		super.onPostExecute(obj);
	}
}
