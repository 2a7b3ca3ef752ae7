/*
 * Supplies the detail page's thumbnail list to an adapter view, with one inflated commodity_thumb
 * cell per item showing an image and a label. The list reference is taken from the page once at
 * construction, so a list the page stores later is not seen. Cells are recycled through a holder
 * kept in the view tag, and each bind attaches a fresh click listener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	BaseActivity activity;

	private ArrayList items;

	public ThumbnailAdapter(CommodityDetailPageView newView,
			BaseActivity newActivity) {
		activity = newActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = CommodityDetailPageView.getThumbnails(newView);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item id is 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailItem item = (ThumbnailItem) items.get(position);
		// A null item gets no binding, and convertView is returned as it was passed in.
		if (item != null) {
			ThumbnailHolder holder;
			// A recycled view without a holder tag is replaced by a fresh inflation.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new ThumbnailHolder();
				convertView = inflater.inflate(R.layout.commodity_thumb, null);
				holder.image = (ImageView) convertView.findViewById(R.id.ivThumb);
				holder.label = (TextView) convertView.findViewById(R.id.etPrice);
				convertView.setTag(holder);
			} else {

				holder = (ThumbnailHolder) convertView.getTag();
			}
			// An empty URL or label leaves whatever the recycled view last showed. Images are
			// requested as squares of ResourceUtil.dipToPx(96).
			if (!item.imageUrl.equals("")) {
				int px = ResourceUtil.dipToPx(activity, 96f);
				activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(
						activity, item.imageUrl, px, px), holder.image, activity.defaultImage,
						0, 0, null, 0);
			}
			if (!item.label.equals("")) {
				holder.label.setText(item.label);
			}
			// A new listener is made on every bind, so a recycled cell points at the item it
			// currently shows.
			convertView.setOnClickListener(new VariantThumbnailClickListener(
					this, item));
		}

		return convertView;
	}

}
