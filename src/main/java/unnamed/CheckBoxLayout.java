package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.ActionView;

/**
 * Inflates the checkbox layout into itself and keeps its CheckBoxMain check box.
 */
public final class CheckBoxLayout extends LinearLayout {
	public CheckBox checkBox;
	public CheckBoxLayout(ActionView v, Context c) {
		super(c);
		inflate(c, R.layout.checkbox,this);
		checkBox = (CheckBox) findViewById(R.id.CheckBoxMain);
	}
}
