/*
 * Reacts to clicks on the view it is set on by launching an action of its MenuItem through
 * ActionLauncher, with the host activity taken from the page layout. Nothing happens when the item
 * has null or empty actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.component.ModulePageLayout;

/**
 * 模块条目的点击监听
 *
 */
public final class ModulePlayClickListener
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

    public ModulePlayClickListener(ModulePageLayout modulepagelayout, MenuItem menuitem)
    {
        layout = modulepagelayout;
        item = menuitem;
    }

    public final void onClick(View view)
    {
        if(item.actions != null && item.actions.size() > 0)
        {
            // Example: with actions [A, B, C] and none flagged default, A is launched; if B and C
            // are both flagged, B wins because the loop breaks at the first.
            ActionItem actionitem = item.actions.get(0);
            for(int i = 0; i < item.actions.size(); i++)
            {
                //优先使用标记为默认的动作
                if(item.actions.get(i).isDefault)
                {
                    actionitem = item.actions.get(i);
                    break;
                }
            }

            if(item.actions.size() > 1)
            {
                //多于一个动作时附带选择请求
                DialogRequest dialogrequest = new DialogRequest(true, null, item);
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, dialogrequest);
            } else
            if(item.actions.size() == 1 && actionitem != null)
            {
                //如果只有一个动作  则直接进行触发
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, null);
            }
        }
    }
}
