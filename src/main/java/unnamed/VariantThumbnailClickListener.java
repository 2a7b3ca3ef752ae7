/*
 * Click handler bound to one thumbnail that launches that item's action from the adapter's
 * activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

/** Opens the variant a thumbnail shows. */
final class VariantThumbnailClickListener implements View.OnClickListener
{
	private ThumbnailAdapter adapter;
	private ThumbnailItem item;

	VariantThumbnailClickListener(ThumbnailAdapter adapter, ThumbnailItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
