/*
 * Inflates the list module layout into this LinearLayout and keeps its MyListView in the public
 * listView field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;
import cn.zhui.client2170928.component.MyListView;

public final class ListModuleLayout extends LinearLayout
{

    public ListModuleLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_list, this);
        // The lookup must follow inflate, which is what adds the list view to this layout.
        listView = (MyListView)findViewById(R.id.module_list_listview);
    }

    public MyListView listView;
}
