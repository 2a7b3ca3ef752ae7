/*
 * Inflates simple_grid_item into this LinearLayout and keeps its grid_item_view as a public
 * FrameTextView. The ModulePageLayout is ignored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.FrameTextView;
import cn.zhui.client2170928.component.ModulePageLayout;

public final class PlainTextItemView extends LinearLayout
{
	public FrameTextView textView;

	public PlainTextItemView(ModulePageLayout mpl, Context context)
	{
		super(context);
		inflate(context, R.layout.simple_grid_item, this);
		this.textView = ((FrameTextView)findViewById(R.id.grid_item_view));
	}
}
