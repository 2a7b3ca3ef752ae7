package unnamed;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.R;

/**
 * Runs the update check off the UI thread. Every outcome is posted to the activity's handler,
 * never shown from here.
 */
final class UpdateCheckTask
    implements Runnable
{

    UpdateCheckTask(OptionUpdateListener optionupdatelistener)
    {
        parent = optionupdatelistener;
    }

    public final void run()
    {

        //在子线程中请求，结果通过handler回到界面线程显示
        try
        {
            OptionListActivity optionlistactivity = parent.adapter.activity;
            // The URL is built as server URL + "/utility/Update." + pageExtension + "?" + query
            // string.
            String temp = (ServerConfig.getServerUrl(optionlistactivity, "") + "/utility/Update.") + ServerConfig.extension;
            temp += ("?" + ServerConfig.getCommonParams(optionlistactivity));
            temp = HttpUtil.request(optionlistactivity, temp, 0, true, true);
            UpdateInfo updateinfo = new UpdateInfo(temp);
            // When status is true, the message has three lines: the update notice, the publish
            // time and the version. The download URL is passed separately.
            if(updateinfo.response.status)
            {
                String s1 = parent.adapter.activity.getString(R.string.simple_update) + "：" + parent.adapter.activity.getString(R.string.app_hasupdate) + "\n";
                s1 += (parent.adapter.activity.getString(R.string.update_publishtime) + "：" + updateinfo.publishTime + "\n");
                s1 += (parent.adapter.activity.getString(R.string.update_version) + "：" + updateinfo.version);
                String s3 = updateinfo.downloadUrl;
                parent.adapter.activity.handler.post(new UpdateResultRunnable(this,s1,s3));
            } else
            {
            	parent.adapter.activity.handler.post(new UpdateNoticeRunnable(this, updateinfo));
            }
        }
        catch(Exception exception)
        {
        	// Any failure, network or parsing, is handed to the error runnable instead of ending
        	// the thread with an exception.
        	parent.adapter.activity.handler.post(new UpdateErrorRunnable(this, exception));
        }
    }

     final OptionUpdateListener parent;
}
