/*
 * Stacks an ImageView over a TextView inside a vertical, centred LinearLayout. The text starts in
 * the button_normal colour. Focus and touch changes go to ButtonFocusListener and
 * ButtonTouchListener, each given the button itself. setText and setImageResource simply forward
 * to the two children.
 */
package cn.zhui.client2170928.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import unnamed.ButtonFocusListener;
import unnamed.ButtonTouchListener;

/**
 * An image above a text; the text (tagged "mText") takes the selected colour while the button is
 * focused or pressed.
 */
public class ImgTxtButton extends LinearLayout
{
	public ImageView imageView;
	public TextView textView;

	public ImgTxtButton(Context context)
	{
		this(context, null);
	}

	public ImgTxtButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Focusable and clickable let the whole layout, not its children, take focus and presses.
		setFocusable(true);
		setClickable(true);
		imageView = new ImageView(context);
		addView(imageView);
		textView = new TextView(context);
		// The tag lets code holding only the button find this child with findViewWithTag("mText").
		textView.setTag("mText");
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(getResources().getColor(R.color.button_normal));
		addView(textView);
		setOnFocusChangeListener(new ButtonFocusListener(this));
		setOnTouchListener(new ButtonTouchListener(this));
	}

	public void setText(CharSequence text)
	{
		textView.setText(text);
	}

	public void setImageResource(int resId)
	{
		imageView.setImageResource(resId);
	}
}
