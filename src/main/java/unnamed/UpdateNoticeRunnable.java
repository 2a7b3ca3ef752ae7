/*
 * Once the update check ends, puts the server's message into the option_notice text view, makes it
 * visible and stores that view in the activity's noticeView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.R;

/** Says, above the options, why there is no update (the server's message). */
final class UpdateNoticeRunnable implements Runnable
{
	private UpdateCheckTask task;
	private UpdateInfo info;

	UpdateNoticeRunnable(UpdateCheckTask task, UpdateInfo info)
	{
		this.task = task;
		this.info = info;
	}

	public final void run()
	{
		OptionListActivity activity = task.parent.adapter.activity;
		// When endCheck is false, neither the notice view nor noticeView changes.
		if (!OptionListActivity.endCheck(activity))
			return;
		TextView notice = (TextView) activity.findViewById(R.id.option_notice);
		notice.setText(info.response.message);
		notice.setVisibility(View.VISIBLE);
		activity.noticeView = notice;
	}
}
