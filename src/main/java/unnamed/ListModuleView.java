/*
 * Inflates the list_module layout into this LinearLayout and exposes its list as a MyListView for
 * callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;
import cn.zhui.client2170928.component.MyListView;

public final class ListModuleView extends LinearLayout
{
	public MyListView listView;
	public ListModuleView(ModulePageLayout mpl, Context context)
	{
		super(context);
		inflate(context, R.layout.list_module, this);
		this.listView = (MyListView)findViewById(R.id.list);
	}
}
