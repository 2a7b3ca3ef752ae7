/*
 * Launches one of a MenuItem's actions on the page layout's host activity when its view is
 * clicked. A null or empty action list leaves the click without effect.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.component.ModulePageLayout;

/**
 * 模块条目的点击监听
 */
public final class ModuleShareClickListener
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

    public ModuleShareClickListener(ModulePageLayout modulepagelayout, MenuItem menuitem)
    {
        layout = modulepagelayout;
        item = menuitem;
    }

    public final void onClick(View view)
    {
        if(item.actions != null && item.actions.size() > 0)
        {
            // The fallback is the first action; the loop swaps in the earliest default, so [A,
            // B(default)] yields B.
            ActionItem actionitem = item.actions.get(0);
            for(int i = 0; i < item.actions.size(); i++)
                if(item.actions.get(i).isDefault)
                {
                    actionitem = item.actions.get(i);
                    break;
                }

            // With more than one action, a DialogRequest holding the item goes with the launch; a
            // single action goes alone.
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
