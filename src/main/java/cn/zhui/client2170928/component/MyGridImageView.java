package cn.zhui.client2170928.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell's image, as tall as it is wide when square. */
public class MyGridImageView extends ImageView
{
	private boolean square;

	public MyGridImageView(Context context, boolean square)
	{
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (square)
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
