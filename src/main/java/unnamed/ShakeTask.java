package unnamed;

import android.os.AsyncTask;

import org.json.JSONObject;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.view.CShakeView;

/** Asks the server for a shake's result and shows it, or the error dialog when none came. */
public final class ShakeTask extends AsyncTask
{
	private final CShakeView shakeView;

	public ShakeTask(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		BaseActivity activity = CShakeView.getActivity(shakeView);
		try
		{
			JSONObject answer = new JSONObject(HttpUtil.request(activity, ActionTask.getUrl(activity, "/shake/Shake", activity.actionItem, "", null), 1, true, false));
			if (new UiCallback(answer.optJSONObject("status")).success)
				return new ShakeResult(answer);
		}
		catch (Exception e)
		{
			AppUtil.log("ShakeTask", String.valueOf(e));
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (result != null)
			shakeView.showResult((ShakeResult) result);
		else
		{
			// The dialog only tells; the page can be shaken again.
			CShakeView.setShaking(shakeView, false);
			new ShakeErrorDialogRunnable(shakeView).run();
		}
	}
}
