package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of an ItemListAdapter row. */
final class ItemViewHolder
{
	TextView title;
	ImageView icon;
	TextView date;
	TextView detail;
	View topLine;

	ItemViewHolder(ItemListAdapter adapter)
	{
	}
}
