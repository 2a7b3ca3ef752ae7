/*
 * Turns a tap on the view it is attached to into an ActionLauncher call on the page's host
 * activity for the stored MenuItem. An item with null or empty actions makes the tap do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.component.ModulePageLayout;

/**
 * 模块条目的点击监听
 *
 */
public final class ModuleDetailClickListener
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
    public ModuleDetailClickListener(ModulePageLayout modulepagelayout, MenuItem menuitem)
    {
        layout = modulepagelayout;
        item = menuitem;
    }

    /**
     * 若只有一个动作，那么直接进行触发，否则附带选择请求再进行触发
     */
    public final void onClick(View view)
    {
        if(item.actions != null && item.actions.size() > 0)
        {
        	//优先使用标记为默认的动作
            ActionItem actionitem = item.actions.get(0);
            // Example: actions [A, B, C] with only C flagged default picks C; with no default
            // flag, A is kept.
            for(int i = 0; i < item.actions.size(); i++)
                if(item.actions.get(i).isDefault)
                {
                    actionitem = item.actions.get(i);
                    break;
                }

            if(item.actions.size() > 1)
            {
                // The DialogRequest carries the whole item alongside the chosen action.
                DialogRequest dialogrequest = new DialogRequest(true, null, item);
                //动作进行触发
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, dialogrequest);
            } else
            if(item.actions.size() == 1 && actionitem != null)
            {
            	ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, null);
            }
        }
    }
}
