/*
 * Launches an action of the MenuItem at a tapped row or cell of an AdapterView, using the page
 * layout's host activity. Positions whose item has null or empty actions are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2170928.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 模块条目点击监听器
 */
public final class ModuleItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{


    /**
     * The list is kept, not copied, and position i is looked up in it, so it must be in the same
     * order as the adapter's data.
     */
    public ModuleItemClickListener(ModulePageLayout modulepagelayout, ArrayList arraylist)
    {
        layout = modulepagelayout;
        items = arraylist;
    }

    /**
     * 动作触发
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(((MenuItem)items.get(i)).actions != null && ((MenuItem)items.get(i)).actions.size() > 0)
        {
        	//第一个动作对象
            MenuItem menuitem = (MenuItem)items.get(i);
            // The first action stands when none is flagged default.
            ActionItem actionitem = menuitem.actions.get(0);
            // Only the first default counts: with [A, B(default), C(default)] the choice is B.
            for(int j = 0; j < menuitem.actions.size(); j++)
                if(menuitem.actions.get(j).isDefault)
                {
                    actionitem = menuitem.actions.get(j);
                    break;
                }

            if(menuitem.actions.size() > 1)
            {
            	//封装DialogRequest
                DialogRequest dialogrequest = new DialogRequest(true, null, menuitem);
                //进行动作触发
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, dialogrequest);
            } else
            if(menuitem.actions.size() == 1 && actionitem != null)
            {
            	//进行动作触发
                ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), actionitem, null);
            }
        }
    }

    /**
     * 所在页面布局
     */
    private ModulePageLayout layout;
    /**
     * 菜单集合
     */
    private ArrayList items;
}
