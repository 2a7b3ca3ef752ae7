/*
 * Ends the options activity on click. beforeFinish gets a finishing Runnable and may take over by
 * returning true; when it returns false, finish is called directly.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 需要转发的单击事件
 *
 */
final class OptionActionListener2
	implements OnClickListener
{

	OptionActionListener2(OptionAdapter adapter)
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
                //结束该界面
                 adapter.activity.finish();
            }
        }))
             return;
         else
        	 //结束该界面
             adapter.activity.finish();
    }

    private OptionAdapter adapter;
}
