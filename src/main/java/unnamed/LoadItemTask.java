/*
 * In the background, fetches the item whose id is the first execute parameter. Back on the UI
 * thread, it either launches the item as an action or shows a message.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONObject;

/** Loads the action with a key from the server and launches it. */
final class LoadItemTask extends AsyncTask
{
	private final Activity activity;

	LoadItemTask(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			// params[0] is appended after ItemID= as given.
			String url = ServerConfig.getServerUrl(activity, "/action/Item." + ServerConfig.extension + "?ItemID=" + params[0]) + ServerConfig.getCommonParams(activity);
			return new JSONObject(HttpUtil.request(activity, url, 1, true, false));
		}
		catch (Exception e)
		{
			AppUtil.log("LoadItemTask", String.valueOf(e));
			// Null stands for any failure, whether in the request or in parsing, so onPostExecute
			// can tell it apart.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		JSONObject json = (JSONObject) result;
		// Three outcomes: no answer shows the network error; an answer without an item shows the
		// server's status message; otherwise the item is launched.
		if (json == null)
			ActionLauncher.runOnUi(activity, activity.getString(cn.zhui.client2170928.R.string.network_error), null);
		else if (json.optJSONObject("item") == null)
			ActionLauncher.runOnUi(activity, new UiCallback(json.optJSONObject("status")).message, null);
		else
			ActionLauncher.launch(activity, new ActionItem(json.optJSONObject("item")), null);
	}
}
