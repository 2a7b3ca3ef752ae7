/*
 * Closes the options activity on click unless beforeFinish, which is given a Runnable that
 * finishes it, returns true and so takes the closing over.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 需要转发的单击事件
 *
 */
final class OptionActionListener3
	implements OnClickListener
{

	OptionActionListener3(OptionAdapter adapter)
    {
       this.adapter = adapter;
    }
	//转发
    public final void onClick(View view)
    {
        if(adapter.activity.beforeFinish(new Runnable()
        {
            public final void run()
            {
                adapter.activity.finish();
            }
        }))
             return;
         else
        	 //结束
             adapter.activity.finish();
    }

    private OptionAdapter adapter;
}
