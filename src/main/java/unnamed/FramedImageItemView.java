/*
 * Inflates grid_item into this LinearLayout and keeps its image_view child as a public
 * FrameImageView. The ModulePageLayout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.FrameImageView;
import cn.zhui.client2170928.component.ModulePageLayout;

public final class FramedImageItemView extends LinearLayout
{
	public FrameImageView imageView;

	public FramedImageItemView(ModulePageLayout mpl, Context context)
	{
		super(context);
		inflate(context, R.layout.grid_item, this);
		this.imageView = (FrameImageView)findViewById(R.id.image_view);
	}
}
