/*
 * Forwards each gallery selection to GalleryModuleView.setPageIndex with the selected adapter
 * position, unchanged. When the selection is cleared nothing is called, so the page index keeps
 * its last value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2170928.component.ModulePageLayout;

/**
 * 滑动浏览界面选择监听器
 */
public final class GallerySelectionListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    /**
     * 所属滑动浏览视图
     */
    private GalleryModuleView owner;

    public GallerySelectionListener(ModulePageLayout modulepagelayout, GalleryModuleView gallerymoduleview)
    {

        owner = gallerymoduleview;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        owner.setPageIndex(i);
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
