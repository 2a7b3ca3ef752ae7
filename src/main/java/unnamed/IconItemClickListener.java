/*
 * Launches the held action item from the adapter's activity on each click, passing no dialog
 * request.
 */
package unnamed;

import android.view.View;

final class IconItemClickListener implements View.OnClickListener
{
	private IconListAdapter adapter;
	private ActionItem item;

	IconItemClickListener(IconListAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
