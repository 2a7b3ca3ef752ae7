package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.zhui.client2170928.R;

final class OptionTouchListener
	implements OnTouchListener
{

	OptionTouchListener(OptionAdapter adapter, int i)
    {
        super();
        this.adapter = adapter;
        index = i;
    }
	
	public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch(motionevent.getAction())
        {
        default:
            break;

        // ACTION_CANCEL comes when a press turns into a scroll.
        // Other actions change nothing. On press, the row turns light grey.
        case MotionEvent.ACTION_DOWN:
        	//画横线
            adapter.activity.lineView.setBackgroundResource(R.drawable.line_thin);
            //按下的菜单项背景变成灰色
            view.setBackgroundColor(0xffeeeeee);
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        	//抬起时恢复为纯白色
            adapter.activity.lineView.setBackgroundResource(R.color.pureWhite);
            view.setBackgroundColor(0x1000000);
        }
        // Returns false so the click listener still receives the event.
        return false;
    }

	private OptionAdapter adapter;
	private int index;
}
