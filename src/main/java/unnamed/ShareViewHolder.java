/*
 * Caches a share row's icon and label views as the row's tag, so ShareAdapter can rebind them
 * without lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.ShareActivity;

public final class ShareViewHolder
{
	ImageView icon;
	TextView label;

	ShareViewHolder(ShareActivity shareactivity)
	{
	}
}
