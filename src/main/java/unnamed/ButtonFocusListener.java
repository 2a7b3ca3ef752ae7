/*
 * Looks up the child TextView tagged "mText" and colours it button_selected when the view gains
 * focus, and button_normal when the view loses focus.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ImgTxtButton;

public final class ButtonFocusListener implements View.OnFocusChangeListener
{
  public ButtonFocusListener(ImgTxtButton imgTxtBtn)
  {
  }

  public final void onFocusChange(View v, boolean hasFocus)
  {
    if (hasFocus)
      ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_selected));
    else
      ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_normal));
  }
}
