package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one item of the image viewer's bar. */
final class ViewHolder
{
	ImageView image;
	TextView text;

	ViewHolder(ImageViewerAdapter adapter)
	{
	}
}
