/*
 * Logs the exception that stopped a login request, then shows a network error alert on the login
 * task's activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.R;

/** Says that the login could not be sent. */
final class LoginErrorRunnable implements Runnable
{
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	public final void run()
	{
		AppUtil.log("LoginTask", String.valueOf(error));
		// This builds and shows a dialog, which needs a thread with a Looper, normally the UI
		// thread.
		new AlertDialog.Builder(task.parent.view.activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(R.string.network_error).setPositiveButton(R.string.ok, null).show();
	}
}
