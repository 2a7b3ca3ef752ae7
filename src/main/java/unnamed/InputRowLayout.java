package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.ActionView;

/**
 * Row inflated from input_row that exposes its image, button, edit text and counter views;
 * TextLimitWatcher writes length and colour into counterView.
 */
public final class InputRowLayout extends LinearLayout {
	public Button button;
	public EditText editText;
	public ImageView imageView;
	public TextView counterView;
	public InputRowLayout(ActionView v, Context c) {
		super(c);
		inflate(c, R.layout.input_row, this);
		imageView = (ImageView) findViewById(R.id.InputImage);
		button = (Button) findViewById(R.id.ButtonMain);
		editText = (EditText) findViewById(R.id.EditTextMain);
		counterView = (TextView) findViewById(R.id.CountView);
	}
}
