/*
 * Colours the child TextView tagged "mText" button_selected on touch down and button_normal on
 * touch up. Any other action changes nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ImgTxtButton;

public final class ButtonTouchListener implements View.OnTouchListener
{
  public ButtonTouchListener(ImgTxtButton imgTxtBtn)
  {
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_selected));
    else if (event.getAction() == MotionEvent.ACTION_UP)
      ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_normal));
    // false leaves the event unconsumed, so the view still gets its normal click handling.
    return false;
  }
}
