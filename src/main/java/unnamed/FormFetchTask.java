/*
 * Runs off the UI thread: the blocking request for the form's page 0 happens here. The handler
 * bound to the main looper carries the result back, where the progress dialog is closed and the
 * form shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.view.ActionView;

/** Asks the server for the page's form again, as PagedActionTask does, and shows what it answers. */
public final class FormFetchTask implements Runnable
{
	private final ActionView actionView;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public FormFetchTask(ActionView view)
	{
		actionView = view;
	}

	@Override
	public final void run()
	{
		BaseActivity activity = ActionView.getActivity(actionView);
		ShareResult result = null;
		try
		{
			result = new ShareResult(HttpUtil.request(activity, ActionTask.getUrl(activity, "/action/Form", activity.actionItem, "&Page=0", null), 1, true, false));
		}
		catch (Exception e)
		{
			// On failure the answer stays null; the dialog is still dismissed and showForm
			// receives null.
			AppUtil.log("FormFetchTask", String.valueOf(e));
		}
		// Copied into a final local so the posted Runnable can capture it.
		final ShareResult answer = result;
		handler.post(new Runnable()
		{
			public void run()
			{
				ActionView.getProgressDialog(actionView).dismiss();
				actionView.showForm(answer);
			}
		});
	}
}
