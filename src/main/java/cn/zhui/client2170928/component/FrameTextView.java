package cn.zhui.client2170928.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/** A text cell with a background and, as its module's divider style asks, a frame. */
public class FrameTextView extends TextView
{
	private Paint paint = new Paint();

	public FrameTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0);
	}

	/** Variant 1 is a highlighted cell, 2 a plain one. Divider style 0 draws no frame, 1 the highlight divider colour, others the plain one. */
	public void applyStyle(ModuleConfig config, int variant, ModulePageLayout.ColorScheme colors)
	{
		setBackgroundColor(variant == 1 ? colors.highlightCellColor : colors.cellColor);
		paint.setColor(config.dividerStyle == 0 ? 0 : config.dividerStyle == 1 ? colors.highlightDividerColor : colors.dividerColor);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (paint.getColor() != 0)
			canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
	}
}
