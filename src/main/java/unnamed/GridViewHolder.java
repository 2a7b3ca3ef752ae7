package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a ModuleGridAdapter cell. */
final class GridViewHolder
{
	ImageView image;
	TextView label;
}
