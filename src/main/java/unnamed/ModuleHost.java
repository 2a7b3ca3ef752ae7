/*
 * A worker thread that submits an action with its options to the submit path. It then posts to the
 * main looper, dismisses the progress dialog, and either toasts a network error or shows the
 * result. Call start(), not run(), so that the request stays off the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.zhui.client2170928.R;

/** Sends an action with its values to the server and shows what it answers. */
public final class ModuleHost extends Thread
{
	private final ActionOption[] options;
	final Activity activity;
	final ActionItem config;
	private final String param;
	private final ProgressDialog progress;
	/**
	 * The handler is bound to the main looper, so the answer is handled on the UI thread whichever
	 * thread builds this object.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ModuleHost(ActionOption[] options, Activity activity, ActionItem config, String param, DialogRequest dialogRequest, ProgressDialog progress)
	{
		this.options = options;
		this.activity = activity;
		this.config = config;
		this.param = param;
		this.progress = progress;
	}

	@Override
	public void run()
	{
		ActionResult result = null;
		try
		{
			// Any failure, in the request or in parsing, leaves result null.
			result = new ActionResult(HttpUtil.request(activity, ActionTask.getUrl(activity, "/action/Submit", config, param, options), 0, true, false));
		}
		catch (Exception e)
		{
			AppUtil.log("ModuleHost", String.valueOf(e));
		}
		final ActionResult answer = result;
		handler.post(new Runnable()
		{
			public void run()
			{
				// isShowing is checked so that a dialog that is already closed is not dismissed
				// again.
				if (progress != null && progress.isShowing())
					progress.dismiss();
				if (answer == null)
					Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
				else
					new ShowResultRunnable(ModuleHost.this, answer).run();
			}
		});
	}
}
