/*
 * Adapts the card list's items for display, reusing one row layout for two kinds of entry. A
 * LoadingFooterItem shows only its text and has no click. A MapItem shows a square image, a title
 * and text, and opens through MapItemClickListener.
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

/** Rows of the card list's map items: picture, title and text, a tap opening the item's action; a loading row ends a list with more pages. */
public final class CardListAdapter extends BaseAdapter
{
	/**
	 * The list returned by CListView.getMainItems; getCount, getItem and getView read it on every
	 * call.
	 */
	ArrayList items;
	private BaseActivity activity;
	private int imageSize;

	public CardListAdapter(CListView view, BaseActivity activity)
	{
		this.activity = activity;
		items = CListView.getMainItems(view);
		// 48 dp in pixels, sent as both width and height so the server returns a square picture.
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
		// A recycled row may have shown the other kind of entry, so every visibility and the click
		// listener below are set again on each call.
		if (convertView == null)
			convertView = View.inflate(activity, R.layout.list_card_item, null);
		ImageView image = (ImageView) convertView.findViewById(R.id.item_image);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView text = (TextView) convertView.findViewById(R.id.item_text);
		convertView.findViewById(R.id.item_progress).setVisibility(View.GONE);
		title.setVisibility(View.VISIBLE);
		Object item = items.get(position);
		if (item instanceof LoadingFooterItem)
		{
			image.setVisibility(View.GONE);
			text.setVisibility(View.GONE);
			title.setText(((LoadingFooterItem) item).text);
			// Clears a click listener a recycled row may still carry from a map item.
			convertView.setOnClickListener(null);
			return convertView;
		}
		MapItem mapItem = (MapItem) item;
		image.setVisibility(View.VISIBLE);
		text.setVisibility(View.VISIBLE);
		activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(activity, mapItem.image, imageSize, imageSize), image, activity.defaultImage, 0, 0, null, 0);
		title.setText(mapItem.title);
		text.setText(mapItem.text);
		convertView.setOnClickListener(new MapItemClickListener(activity, mapItem));
		return convertView;
	}
}
