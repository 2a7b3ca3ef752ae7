/*
 * Inflates the gallery_module layout and keeps its gallery and page indicator as fields for
 * callers. setPageIndex passes an index straight on to the indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;
import cn.zhui.client2170928.component.MyGallery;
import cn.zhui.client2170928.component.PointPageView;

public final class GalleryModuleView extends LinearLayout
{
	public MyGallery gallery;
	public PointPageView pageIndicator;
	private RelativeLayout pageContainer;
	boolean backward;

	public GalleryModuleView(ModulePageLayout mpl, Context context)
	{
		super(context);
		this.backward = true;
		inflate(context, R.layout.gallery_module, this);
		this.gallery = (MyGallery)findViewById(R.id.gallery);
		this.pageContainer = (RelativeLayout)findViewById(R.id.container);
		this.pageIndicator = (PointPageView)findViewById(R.id.screen);
		// The container is GONE, so it takes no space.
		pageIndicator.setVisibility(View.VISIBLE);
		pageContainer.setVisibility(View.GONE);
		// A spacing of minus one pixel makes neighbouring gallery items overlap slightly instead
		// of leaving a gap between them.
		gallery.setSpacing(-1);
	}

	public final void setPageIndex(int pageIndex)
	{
		pageIndicator.setPageIndex(pageIndex);
	}
}
