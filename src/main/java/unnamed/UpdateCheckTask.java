/*
 * Runs an update check off the UI thread: it requests the update endpoint, parses the reply into
 * UpdateInfo and posts one Runnable to the activity's handler. That is UpdateResultRunnable when
 * status is true, UpdateNoticeRunnable when false, and UpdateErrorRunnable on any exception.
 */
package unnamed;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.R;

final class UpdateCheckTask
    implements Runnable
{

    UpdateCheckTask(OptionUpdateListener parent)
    {
        this.parent = parent;
    }

    public final void run()
    {

        //在子线程中请求，结果通过handler回到界面线程显示
        try
        {
            OptionListActivity activity = parent.adapter.activity;
            // The URL is built as server URL + "/utility/Update." + ServerConfig.extension + "?" + query
            // string.
            String url = ServerConfig.getServerUrl(activity, "") + "/utility/Update." + ServerConfig.extension;
            url += "?" + ServerConfig.getCommonParams(activity);
            UpdateInfo updateinfo = new UpdateInfo(HttpUtil.request(activity, url, 0, true, true));
            if(updateinfo.response.status)
            {
                // The message has three lines, notice, publish time and version, each a label and
                // value joined by a full-width colon.
                String message = parent.adapter.activity.getString(R.string.simple_update) + "：" + parent.adapter.activity.getString(R.string.app_hasupdate) + "\n";
                message += (parent.adapter.activity.getString(R.string.update_publishtime) + "：" + updateinfo.publishTime + "\n");
                message += (parent.adapter.activity.getString(R.string.update_version) + "：" + updateinfo.version);
                parent.adapter.activity.handler.post(new UpdateResultRunnable(this, message, updateinfo.downloadUrl));
            } else
            {
            	parent.adapter.activity.handler.post(new UpdateNoticeRunnable(this, updateinfo));
            }
        }
        catch(Exception exception)
        {
        	// Exceptions from the request or from building UpdateInfo are posted rather than
        	// thrown, so the thread ends normally.
        	parent.adapter.activity.handler.post(new UpdateErrorRunnable(this, exception));
        }
    }

     final OptionUpdateListener parent;
}
