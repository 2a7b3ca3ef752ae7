/*
 * Launches one of the stored MenuItem's actions on the host activity of the page layout when the
 * view it is set on is clicked. Null or empty actions make the click a no-op.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.component.ModulePageLayout;

/**
 * 模块条目的点击监听
 *
 */
public final class ModuleMoreClickListener
    implements android.view.View.OnClickListener
{
    /**
     * 所在页面布局
     */
    private ModulePageLayout layout;
    /**
     * 菜单
     */
    private MenuItem item;

    public ModuleMoreClickListener(ModulePageLayout modulepagelayout, MenuItem menuitem)
    {
        layout = modulepagelayout;
        item = menuitem;
    }

    public final void onClick(View view)
    {
        if(item.actions != null && item.actions.size() > 0)
        {
            // The first action is the fallback; the loop below replaces it with the first one
            // flagged default.
            ActionItem actionitem = item.actions.get(0);
            for(int i = 0; i < item.actions.size(); i++)
                if(item.actions.get(i).isDefault)
                {
                    actionitem = item.actions.get(i);
                    break;
                }

            // Two or more actions add a DialogRequest holding the item; exactly one launches with
            // no request.
            if(item.actions.size() > 1)
            {
                DialogRequest dialogrequest = new DialogRequest(true, null, item);
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, dialogrequest);
            } else
            if(item.actions.size() == 1 && actionitem != null)
            {
            	ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, null);
            }
        }
    }
}
