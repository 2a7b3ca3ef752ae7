/*
 * Inflates the gallery module layout into this LinearLayout, keeps its MyGallery, hides the info
 * panel and sets spacing to -1. The backward flag starts true, so GalleryAutoScrollRunnable's
 * first tick scrolls backward.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;
import cn.zhui.client2170928.component.MyGallery;

/**
 * 画廊模块布局
 *
 */
public final class GalleryLayout extends LinearLayout
{
    /**
     * 画廊控件
     */
    public MyGallery gallery;
    /**
     * RelativeLayout
     */
    private RelativeLayout infoLayout;
    /**
     * 自动滚动的方向标记
     */
    boolean backward = true;

    public GalleryLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
         inflate(context, R.layout.module_gallery, this);
        // These lookups work only after inflate has added the children to this layout.
        gallery = (MyGallery)findViewById(R.id.module_gallery_myGallery);
        infoLayout = (RelativeLayout)findViewById(R.id.module_gallery_info_layout);
        infoLayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);
    }
}
