/*
 * Keeps the image and label views of one thumbnail item.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailHolder
{
	ImageView image;
	TextView label;
}
