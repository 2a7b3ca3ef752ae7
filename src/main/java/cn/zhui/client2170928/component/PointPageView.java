/*
 * Draws pageCount dots centred across the view, each with a radius of a quarter of the height. The
 * dot at pageIndex uses the current-dot colour, and both setters trigger a redraw.
 */
package cn.zhui.client2170928.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.zhui.client2170928.R;

/** A row of page dots, the current page's dot lit. */
public class PointPageView extends View
{
	private int pageCount;
	private int pageIndex;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPageCount(int count)
	{
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index)
	{
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Dot centres sit four radii apart. For example, height 20, width 200 and 5 dots give r=5
		// and left=(200−80)/2=60, so the centres are 60, 80, 100, 120 and 140.
		float radius = getHeight() / 4f;
		float left = (getWidth() - radius * 4 * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++)
		{
			// An index outside 0 to pageCount−1 lights no dot.
			paint.setColor(getResources().getColor(i == pageIndex ? R.color.module_dot_current : R.color.module_dot));
			canvas.drawCircle(left + radius * 4 * i, getHeight() / 2f, radius, paint);
		}
	}
}
