package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2170928.R;

/** Tells that the app's config did not load and offers to load it again. */
final class ContentLoader implements Runnable
{
	final ContentTask task;

	ContentLoader(ContentTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		if (task.host.isFinishing())
			return;
		new AlertDialog.Builder(task.host).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.alert_dialog_title).setMessage(R.string.network_error)
				.setCancelable(false).setPositiveButton(R.string.alert_dialog_retry, new ContentLoadDialogListener(this)).show();
	}
}
