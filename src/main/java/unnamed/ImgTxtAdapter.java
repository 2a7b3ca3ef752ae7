/*
 * Binds each image item to a grid cell: the picture, loaded at a 96 dp square size, sits over the
 * item's title. A recycled cell is reused when one is given, and a new one is inflated otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;

import java.util.ArrayList;

/** Cells of the image-text grid: an image item's picture over its title. */
public final class ImgTxtAdapter extends BaseAdapter
{
	private BaseActivity activity;
	private ArrayList items;
	private int imageSize;

	public ImgTxtAdapter(BaseActivity activity, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
		// Converted to pixels once. The same square size goes into the sized image URL for every
		// cell.
		imageSize = ResourceUtil.dipToPx(activity, 96);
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
		// The id is just the position.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Only a missing cell is inflated. A recycled cell keeps its layout and only gets new
		// content below.
		if (convertView == null)
			convertView = View.inflate(activity, R.layout.grid_imgtxt_item, null);
		// Every entry of the raw list has to be an ImageItem, or this cast throws.
		ImageItem item = (ImageItem) items.get(position);
		activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(activity, item.image, imageSize, imageSize), (ImageView) convertView.findViewById(R.id.item_image), activity.defaultImage, 0, 0, null, 0);
		((TextView) convertView.findViewById(R.id.title)).setText(item.title);
		return convertView;
	}
}
