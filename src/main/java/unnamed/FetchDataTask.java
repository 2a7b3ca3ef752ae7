/*
 * doInBackground returns one of three results, and onPostExecute tells them apart by type. Null
 * means a network or parse failure, a UiCallback means a refusal, and a String is the page text.
 * Only a BaseActivity opens the page text.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.zhui.client2170928.BaseActivity;

/** Requests an API URL of the server and shows the page it returns in the activity, or its refusal. */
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
			// Relative paths are resolved against the server URL; anything starting with http is
			// used as is.
			if (!url.startsWith("http"))
				url = ServerConfig.getServerUrl(activity, url);
			// A '?' is appended only when the URL lacks one, e.g. /list becomes /list? before the
			// common params.
			String text = HttpUtil.request(activity, url + (url.indexOf('?') < 0 ? "?" : "") + ServerConfig.getCommonParams(activity), 1, true, false);
			UiCallback status = UiCallback.parse(text);
			return status.success ? text : status;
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
		else if (result instanceof UiCallback)
			ActionLauncher.runOnUi(activity, ((UiCallback) result).message, (UiCallback) result);
		else if (activity instanceof BaseActivity)
			((BaseActivity) activity).openPage((String) result);
	}
}
