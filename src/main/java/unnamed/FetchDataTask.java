package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.zhui.client2170928.BaseActivity;

/** Requests an API URL of the server and shows the page it returns in the activity. */
final class FetchDataTask extends AsyncTask
{
	private final Activity activity;

	FetchDataTask(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			String url = (String) params[0];
			if (!url.startsWith("http"))
				url = ServerConfig.getServerUrl(activity, url);
			return HttpUtil.request(activity, url + (url.indexOf('?') < 0 ? "?" : "") + ServerConfig.getCommonParams(activity), 1, true, false);
		}
		catch (Exception e)
		{
			AppUtil.log("FetchDataTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (result == null)
			ActionLauncher.runOnUi(activity, activity.getString(cn.zhui.client2170928.R.string.network_error), null);
		else if (activity instanceof BaseActivity)
			((BaseActivity) activity).openPage((String) result);
	}
}
