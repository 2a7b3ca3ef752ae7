/*
 * Holds one option row's icon and title views so OptionAdapter can rebind a recycled row without
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//菜单项
final class OptionViewHolder
{
	OptionViewHolder(OptionAdapter adapter)
    {
        super();
		this.adapter = adapter;
    }

	private OptionAdapter adapter;
	/**
     * 图片
     */
    public ImageView icon;
    /**
     * 文字内容
     */
    public TextView title;
}
