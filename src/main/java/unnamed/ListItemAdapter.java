/*
 * Fills card rows from the list view's image items. A row is either an image item, with a 48 dp
 * picture and its title, or a loading footer that shows only its text. Each call resets the shared
 * views, because a recycled row keeps whatever state it last showed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListView;

import java.util.ArrayList;

/** Rows of the card list's image items: picture and title; a loading row ends a list with more pages. */
public final class ListItemAdapter extends BaseAdapter
{
	ArrayList items;
	private BaseActivity activity;
	private int imageSize;

	public ListItemAdapter(CListView view, BaseActivity activity)
	{
		this.activity = activity;
		// The items come from the view rather than from the constructor's caller.
		items = CListView.getImageItems(view);
		imageSize = ResourceUtil.dipToPx(activity, 48);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = View.inflate(activity, R.layout.list_card_item, null);
		ImageView image = (ImageView) convertView.findViewById(R.id.item_image);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		// Text and progress are hidden and the title shown on every call, because a recycled row
		// may have come from another kind of item.
		convertView.findViewById(R.id.item_text).setVisibility(View.GONE);
		convertView.findViewById(R.id.item_progress).setVisibility(View.GONE);
		title.setVisibility(View.VISIBLE);
		Object item = items.get(position);
		// A footer hides the picture and shows only its text. The early return keeps the ImageItem
		// cast below from running on it.
		if (item instanceof ImageLoadingFooterItem)
		{
			image.setVisibility(View.GONE);
			title.setText(((ImageLoadingFooterItem) item).text);
			return convertView;
		}
		ImageItem imageItem = (ImageItem) item;
		// The picture is made visible again because a recycled footer row left it hidden.
		image.setVisibility(View.VISIBLE);
		activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(activity, imageItem.image, imageSize, imageSize), image, activity.defaultImage, 0, 0, null, 0);
		title.setText(imageItem.title);
		return convertView;
	}
}
