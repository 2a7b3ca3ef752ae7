/*
 * Starts an update check from the options list: hides and drops the notice view, shows dialog 4 on
 * the UI thread, then runs UpdateCheckTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 检测更新的单击事件
 *
 */
final class OptionUpdateListener
	implements OnClickListener
{

	 OptionUpdateListener(OptionAdapter adapter)
	    {
	        this.adapter = adapter;
	    }

	    public final void onClick(View view)
	    {
	        if(adapter.activity.noticeView != null)
	        {
	            adapter.activity.noticeView.setVisibility(View.GONE);
	            // Clearing the field makes later taps skip the hiding step.
	            adapter.activity.noticeView = null;
	        }
	        adapter.activity.runOnUiThread(new Runnable(){

	            public final void run()
	            {
	            	//显示dialog前会调用 onPrepareDialog
	                adapter.activity.showDialog(4);
	            }

	        });
	        //网络请求放到子线程中执行
	        new Thread(new UpdateCheckTask(this)).start();
	    }

	     /**
	      * Read by UpdateCheckTask to reach the activity and its handler.
	      */
	     final OptionAdapter adapter;
	
}
