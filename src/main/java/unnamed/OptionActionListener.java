/*
 * On tap, asks the options activity's beforeFinish first, handing it a Runnable that finishes the
 * activity. If it returns true the click ends there; otherwise the activity finishes at once.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 不用转发直接运行的单击事件
 */
final class OptionActionListener
    implements OnClickListener
{

	   OptionActionListener(OptionAdapter adapter)
	    {

	        this.adapter = adapter;
	    }

	    public final void onClick(View view)
	    {
	        if (adapter.activity.beforeFinish(new Runnable(){

	            public final void run()
	            {
	                adapter.activity.finish();
	            }

	        })){
				return;
			}else{
	        adapter.activity.finish();
			}
	    }

	    private OptionAdapter adapter;

}
