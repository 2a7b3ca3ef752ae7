/*
 * Shows the server's refusal of a login as an alert whose title and text come from the response
 * status.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.R;

/** Shows why the server refused the login. */
final class LoginFailedRunnable implements Runnable
{
	private LoginTask task;
	private ApiResponse response;

	LoginFailedRunnable(LoginTask task, ApiResponse response)
	{
		this.task = task;
		this.response = response;
	}

	public final void run()
	{
		// Only an OK button is offered, and it just closes the alert.
		new AlertDialog.Builder(task.parent.view.activity).setIcon(R.drawable.ic_dialog_alert).setTitle(response.status.title).setMessage(response.status.message).setPositiveButton(R.string.ok, null).show();
	}
}
