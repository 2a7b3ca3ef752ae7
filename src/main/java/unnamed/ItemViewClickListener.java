package unnamed;

import android.view.View;

import cn.zhui.client2170928.component.ModulePageLayout;

/** Launches a list row's default action (the first flagged isDefault, else the first); with several, the others are offered. */
final class ItemViewClickListener implements View.OnClickListener
{
	private ItemListAdapter adapter;
	private MenuItem item;

	ItemViewClickListener(ItemListAdapter adapter, MenuItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		if (item.actions == null || item.actions.size() == 0)
			return;
		ActionItem action = item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++)
			if (item.actions.get(i).isDefault)
			{
				action = item.actions.get(i);
				break;
			}
		ActionLauncher.launch(ModulePageLayout.getHostActivity(adapter.pageLayout), action, item.actions.size() > 1 ? new DialogRequest(true, null, item) : null);
	}
}
