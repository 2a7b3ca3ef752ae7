/*
 * Moves the gallery of a GalleryModuleView one item every three seconds on the calling thread. It
 * bounces between the two ends through the owner's shared backward flag, until the sleep is
 * interrupted.
 */
package unnamed;

import cn.zhui.client2170928.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 滑动浏览界面自动播放线程
 *
 */
public final class GalleryAutoPlayRunnable
    implements Runnable
{

    public GalleryAutoPlayRunnable(ModulePageLayout modulepagelayout, GalleryModuleView owner, ArrayList items)
    {

        this.owner = owner;
        this.items = items;
    }

    public final void run()
    {
        do
        {
            try
            {
            	//3秒轮播一次
                Thread.sleep(3000L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
                // The page is gone (ModulePageLayout interrupts at destroy): the play ends.
                return;
            }
            // The position is read before scrolling, so the flip comes one tick late: with 5
            // items, the tick that starts at position 4 still calls scrollToNext, then flips. An
            // empty list flips on every tick.
            int i = owner.gallery.getSelectedItemPosition();
            // Moving backward goes toward position 0.
            if(owner.backward)
            {
                owner.gallery.scrollToPrevious();
                if(i <= 0)
                    owner.backward = !owner.backward;
            } else
            {
                owner.gallery.scrollToNext();
                if(i >= items.size() - 1)
                    owner.backward = !owner.backward;
            }
        } while(true);
    }

    private GalleryModuleView owner;
    private ArrayList items;
}
