package unnamed;

import android.view.View;

/** A grid cell opens its map item's first action. */
final class MapItemClickListener implements View.OnClickListener
{
	private ImageGridAdapter adapter;
	private MapItem item;

	MapItemClickListener(ImageGridAdapter adapter, MapItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		if (item.actions.size() > 0)
			ActionLauncher.launch(adapter.activity, item.actions.get(0), null);
	}
}
