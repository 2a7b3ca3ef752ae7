/*
 * Sends a share request on a worker thread and hands the result to a new screen. While the
 * activity's sharing flag is set, a new task returns without doing anything; the flag is cleared
 * on refusal and on exceptions. The request is a GET to the share endpoint carrying the action
 * item, title, share type, image URL and description, all URL-encoded except the numeric type. On
 * success it starts BaseActivity with an ActionItem of type 3, the parsed ShareResult and the
 * share type, then dismisses the dialog and finishes. On a refusal or an exception it posts a
 * runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.ShareActivity;

import java.net.URLEncoder;

final class ShareTask
	implements Runnable
{
	final ShareItemClickListener listener;
	private int index;

	ShareTask(ShareItemClickListener listener, int index)
	{
		this.listener = listener;
		this.index = index;
	}

	public final void run()
	{
		try
		{
			// A task started while another is in progress returns at once.
			if (!ShareActivity.isSharing(this.listener.activity))
			{
				// Set before any network work so that later tasks see it.
				ShareActivity.setSharing(this.listener.activity, true);
				Context context = this.listener.activity.getBaseContext();
				String action = ShareActivity.getActionItem(this.listener.activity).toParamString();
				String title = ShareActivity.getShareTitle(this.listener.activity);
				int shareType = ShareActivity.getShareItems(this.listener.activity).get(this.index).type;
				String imageUrl = ShareActivity.getImageUrl(this.listener.activity);
				String description = ShareActivity.getDescription(this.listener.activity);
				String url = ServerConfig.getServerUrl(context, "") + "/content/share2aiidnew." + ServerConfig.extension + "?ActionItem=" + URLEncoder.encode(action) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + ServerConfig.getCommonParams(context);
				// Kept on the activity so the same result is read for the success check and passed
				// in the Intent.
				ShareActivity.setShareResult(this.listener.activity, new ShareResult(HttpUtil.request(context, url, 0, true, false)));
				if (ShareActivity.getShareResult(this.listener.activity).status.success)
				{
					Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 3;
					intent.putExtra("ActionItem", actionItem);
					// Putting these objects in an Intent needs them to be Serializable or
					// Parcelable.
					intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.listener.activity));
					intent.putExtra("ShareType", ShareActivity.getShareItems(this.listener.activity).get(this.index).type);
					this.listener.activity.startActivity(intent);
					ShareActivity.getProgressDialog(this.listener.activity).dismiss();
					// The sharing flag stays set here because the activity finishes.
					this.listener.activity.finish();
				}
				else
				{
					// Cleared so that another tap can send again after a refusal.
					ShareActivity.setSharing(this.listener.activity, false);
					// The follow-up is posted to the handler and not run on this worker thread.
					ShareActivity.getHandler(this.listener.activity).post(new ShareRefusedRunnable(this));
				}
			}
		}
		catch (Exception e)
		{
			// On any exception the dialog is dismissed and the flag cleared before the error
			// message is posted.
			ShareActivity.getProgressDialog(this.listener.activity).dismiss();
			ShareActivity.setSharing(this.listener.activity, false);
			ShareActivity.getHandler(this.listener.activity).post(new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}
	}
}
