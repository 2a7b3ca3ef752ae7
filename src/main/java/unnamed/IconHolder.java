/*
 * Keeps one icon view and one label view of a row together.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class IconHolder
{
	ImageView icon;
	TextView label;

	IconHolder(IconListAdapter adapter)
	{
	}
}
