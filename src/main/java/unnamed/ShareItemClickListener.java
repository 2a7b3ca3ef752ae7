/*
 * Starts a share when a target row is tapped. Targets of type 1 or 2 depend on the wx API: if that
 * API exists and reports its app not installed, a message is shown instead. Otherwise the listener
 * creates a cancelable spinner dialog and stores it on the activity for ShareTask to dismiss. It
 * then shows the dialog and runs ShareTask on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2170928.MyApplication;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.ShareActivity;

public final class ShareItemClickListener
	implements AdapterView.OnItemClickListener
{
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// WeChat share types need the WeChat app
		if (((ShareActivity.getShareItems(this.activity).get(position).type != 1) && (ShareActivity.getShareItems(this.activity).get(position).type != 2))
				|| (MyApplication.wxApi == null) || MyApplication.wxApi.isWXAppInstalled()) {
			// Reached for other types, when the wx API is null, or when it reports the app
			// installed; a new dialog replaces the activity's previous one on each tap.
			ShareActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
			ShareActivity.getProgressDialog(this.activity).setCancelable(true);
			// Back or a touch outside can close the dialog.
			ShareActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
			ShareActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.share_sending));
			ShareActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
			ShareActivity.getProgressDialog(this.activity).show();
			new Thread(new ShareTask(this, position)).start();
		} else {
			ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.NO_INSTALL_WX));
		}
	}
}
