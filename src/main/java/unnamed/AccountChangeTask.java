package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2170928.R;

/**
 * Sends an account change. Done, it stores the new user name, or forgets the stored password
 * that changed, and closes the form; refused or failed, it says why.
 */
final class AccountChangeTask extends AsyncTask
{
	private Activity activity;
	private String url;
	private String username;

	AccountChangeTask(Activity activity, String url, String username)
	{
		this.activity = activity;
		this.url = url;
		this.username = username;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			UiCallback status = UiCallback.parse(HttpUtil.request(activity, url, 0, false, true));
			return status.success ? null : status.message;
		}
		catch (Exception e)
		{
			return activity.getString(R.string.network_error);
		}
	}

	@Override
	protected final void onPostExecute(Object message)
	{
		if (message != null)
		{
			Toast.makeText(activity, (String) message, Toast.LENGTH_LONG).show();
			return;
		}
		SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		if (username != null)
			editor.putString("username", username);
		else
			editor.putString("password", "");
		editor.commit();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
