/*
 * Inflates simple_grid_item and exposes its grid_item_view as a FrameTextView for callers to fill.
 * The page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.FrameTextView;
import cn.zhui.client2170928.component.ModulePageLayout;

public final class PlainTextItemAltView extends LinearLayout
{
	public FrameTextView textView;

	public PlainTextItemAltView(ModulePageLayout mpl, Context context)
	{
		super(context);
		inflate(context, R.layout.simple_grid_item, this);
		this.textView = ((FrameTextView)findViewById(R.id.grid_item_view));
	}
}
