/*
 * Draws the image normally, then strokes a hairline rectangle in the module_frame colour around
 * the view's edge.
 */
package cn.zhui.client2170928.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.zhui.client2170928.R;

/** An image in a thin frame. */
public class FrameImageView extends ImageView
{
	private Paint paint = new Paint();

	public FrameImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(getResources().getColor(R.color.module_frame));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Subtracting one keeps the right and bottom strokes inside the view; for example, a
		// 100×80 view gets a rectangle from (0,0) to (99,79).
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
	}
}
