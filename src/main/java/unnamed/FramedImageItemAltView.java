/*
 * Inflates the grid_item layout into this LinearLayout and exposes its image_view as a
 * FrameImageView for callers to fill. The page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.FrameImageView;
import cn.zhui.client2170928.component.ModulePageLayout;

public final class FramedImageItemAltView extends LinearLayout
{
	public FrameImageView imageView;

	public FramedImageItemAltView(ModulePageLayout mpl, Context context)
	{
		super(context);
		inflate(context, R.layout.grid_item, this);
		this.imageView = (FrameImageView)findViewById(R.id.image_view);
	}
}
