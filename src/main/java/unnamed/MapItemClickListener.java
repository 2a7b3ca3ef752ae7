package unnamed;

import android.app.Activity;
import android.view.View;

/** A grid cell or a card opens its map item's first action. */
final class MapItemClickListener implements View.OnClickListener
{
	private Activity activity;
	private MapItem item;

	MapItemClickListener(ImageGridAdapter adapter, MapItem item)
	{
		this(adapter.activity, item);
	}

	MapItemClickListener(Activity activity, MapItem item)
	{
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		if (item.actions.size() > 0)
			ActionLauncher.launch(activity, item.actions.get(0), null);
	}
}
