package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2170928.BaseActivity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Requests an action from the server; the answer is a task result whose header is shown. The
 * list, content and paged tasks ask at their own address and handle their own answers.
 */
public class ActionTask extends AsyncTask
{
	protected final Context context;
	protected final ActionItem item;
	protected final ActionOption[] options;
	protected final String param;
	protected final DialogRequest dialogRequest;
	protected final ProgressDialog progress;
	protected final Runnable onDone;
	private Exception failure;

	public ActionTask(Context context, ActionItem item, ActionOption[] options, String param, int fromType, DialogRequest dialogRequest, ProgressDialog progress, Runnable onDone)
	{
		this.context = context;
		this.item = item;
		this.options = options;
		this.param = param == null ? "" : param;
		this.dialogRequest = dialogRequest;
		this.progress = progress;
		this.onDone = onDone;
	}

	protected String getPath()
	{
		return "/action/Task";
	}

	/** The address of an action at a path of the server, with its ids, the param and the values sent. */
	static String getUrl(Context context, String path, ActionItem item, String param, ActionOption[] options)
	{
		StringBuilder url = new StringBuilder(ServerConfig.getServerUrl(context, path + "." + ServerConfig.extension + "?"));
		url.append(item.toParamString()).append(param == null ? "" : param);
		if (options != null)
			for (ActionOption option : options)
				url.append('&').append(AppUtil.encode(option.name)).append('=').append(AppUtil.encode(option.value));
		return url.append(ServerConfig.getCommonParams(context)).toString();
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			return HttpUtil.request(context, getUrl(context, getPath(), item, param, options), 1, true, false);
		}
		catch (Exception e)
		{
			failure = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (progress != null && progress.isShowing())
			progress.dismiss();
		try
		{
			if (failure != null)
				throw failure;
			onAnswer((String) result);
			if (onDone != null)
				onDone.run();
		}
		catch (Exception e)
		{
			AppUtil.log("ActionTask", String.valueOf(e));
			ActionLauncher.runOnUi((Activity) context, context.getString(cn.zhui.client2170928.R.string.network_error), null);
		}
	}

	/** Shows the task's result header. */
	protected void onAnswer(String text) throws Exception
	{
		UiCallback status = UiCallback.parse(text);
		ActionLauncher.runOnUi((Activity) context, status.message, status);
	}

	/** Opens the page host for this action with the answer as the extra that names its page. */
	protected void openPage(String extra, Serializable answer)
	{
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", dialogRequest);
		intent.putExtra(extra, answer);
		context.startActivity(intent);
	}

	protected static UiCallback header(JSONObject json)
	{
		return new UiCallback(json.optJSONObject("status"));
	}
}
