/*
 * A row's title view and icon view, held in two fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryItemHolder
{
	TextView title;
	ImageView icon;

	GalleryItemHolder(GalleryListAdapter adapter)
	{
	}
}
