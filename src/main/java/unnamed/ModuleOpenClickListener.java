/*
 * Launches an action of one MenuItem on the page's host activity when the view it is attached to
 * is clicked. An item whose actions are null or empty makes the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.component.ModulePageLayout;

/**
 * 模块条目的点击监听
 *
 */
public final class ModuleOpenClickListener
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

    public ModuleOpenClickListener(ModulePageLayout modulepagelayout, MenuItem menuitem)
    {
        layout = modulepagelayout;
        item = menuitem;
    }

    public final void onClick(View view)
    {
        if(item.actions != null && item.actions.size() > 0)
        {
            //动作
            ActionItem actionitem = item.actions.get(0);
            // Scans in list order and stops at the first default: [A, B(default)] picks B, [A, B]
            // keeps A.
            for(int i = 0; i < item.actions.size(); i++)
                if(item.actions.get(i).isDefault)
                {
                    actionitem = item.actions.get(i);
                    break;
                }

            // A multi-action item also sends a DialogRequest holding the item; a single action is
            // launched alone.
            if(item.actions.size() > 1)
            {
            	//封装请求
                DialogRequest dialogrequest = new DialogRequest(true, null, item);
                //在ActionLauncher中进行了触发
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, dialogrequest);
            } else
            if(item.actions.size() == 1 && actionitem != null)
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, null);
        }
    }
}
