/*
 * Keeps the title and icon views of one cell for a GridNavAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder
{
	TextView title;
	ImageView icon;

	ItemHolder(GridNavAdapter adapter)
	{
	}
}
