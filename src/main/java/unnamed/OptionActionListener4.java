/*
 * On click, lets beforeFinish decide first by passing it a Runnable that finishes the activity. A
 * true result stops here, and a false one finishes the activity immediately.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 需要转发的单击事件
 *
 */
final class OptionActionListener4
	implements OnClickListener
{
	
	OptionActionListener4(OptionAdapter adapter)
    {
       this.adapter = adapter;
    }
	//转发
	public final void onClick(View view)
    {
		//结束该界面
        if(adapter.activity.beforeFinish(new Runnable()
        {
            public final void run()
            {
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
