/*
 * Runs the actions of a tapped menu item through ActionLauncher, on the page layout's host
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2170928.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
	private ArrayList items;
	private ModulePageLayout layout;

	public ItemClickListener(ModulePageLayout layout, ArrayList items)
	{
		this.layout = layout;
		this.items = items;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		// An item whose actions list is null or empty ignores the tap.
		if (((MenuItem)this.items.get(position)).actions == null || ((MenuItem)this.items.get(position)).actions.size() <= 0)
			return;

		MenuItem menuItem = (MenuItem)this.items.get(position);
		// The first action flagged isDefault wins. If none is flagged, the first action in the
		// list is used.
		ActionItem defaultAction = menuItem.actions.get(0);

		for (int j = 0; j < menuItem.actions.size(); j++)
			if (menuItem.actions.get(j).isDefault)
			{
				defaultAction = menuItem.actions.get(j);
				break;
			}
		// With several actions, a DialogRequest built from the item is passed along with the
		// default action. A single non-null action is launched with no request.
		if (menuItem.actions.size() > 1)
		{
			DialogRequest req = new DialogRequest(true, null, menuItem);
			ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), defaultAction, req);
		}
		else if ((menuItem.actions.size() == 1) && (defaultAction != null))
			ActionLauncher.launch(ModulePageLayout.getHostActivity(layout), defaultAction, null);
	}
}
