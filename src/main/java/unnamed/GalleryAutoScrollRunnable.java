package unnamed;

import cn.zhui.client2170928.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 画廊自动滚屏的线程
 *
 */
public final class GalleryAutoScrollRunnable
    implements Runnable
{
    /**
     * GalleryLayout
     */
    private GalleryLayout gallery;
    /**
     * 菜单集合
     */
    private ArrayList items;
    /**
     * 模块配置类
     */
    private ModuleConfig config;

    
    
    /**
     * 构造函数 初始化配置
     */
    public GalleryAutoScrollRunnable(ModulePageLayout modulepagelayout, GalleryLayout layout, ArrayList items, ModuleConfig config)
    {
        gallery = layout;
        this.items = items;
        this.config = config;
    }

    /**
     * Moves the gallery one step every 3 seconds, bouncing between the ends, until interrupted.
     */
    public final void run()
    {
        do
        {
            try
            {
                //3秒滚动一次
                Thread.sleep(3000L);
            }
            catch(InterruptedException e)
            {
                // The page is gone (ModulePageLayout interrupts at destroy): the loop ends.
                e.printStackTrace();
                return;
            }
            // Moving backward, reaching position 0 flips the direction.
            if(gallery.backward)
            {
                gallery.gallery.scrollToPrevious();
                if(gallery.gallery.getSelectedItemPosition() <= 0)
                    gallery.backward = !gallery.backward;
            } else
            {
                gallery.gallery.scrollToNext();
                // The forward turn point leaves room for the columns, e.g. 10 items with 3 columns
                // turn at position 6, and with 1 column at position 9.
                if(gallery.gallery.getSelectedItemPosition() >= (items.size() - 1) - (config.columns > 1 ? config.columns : 0))
                    gallery.backward = !gallery.backward;
            }
        } while(true);
    }
}
