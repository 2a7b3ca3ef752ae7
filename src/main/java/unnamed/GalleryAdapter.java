/*
 * Supplies the gallery with one image view per image item, sized to the gallery view's configured
 * width and height. Each view is bound to a listener that reloads the gallery for that item. The
 * list is the gallery view's own image item list, read once in the constructor, so items added to
 * that list appear after a data-set change without a new adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Gallery adapter for image items, with width x height cells.
 */
public final class GalleryAdapter extends BaseAdapter {

	final CListGalleryView view;
	ArrayList items;
	private BaseActivity activity;

	GalleryAdapter(CListGalleryView view, BaseActivity ctx) {
		super();
		this.view = view;
		items = CListGalleryView.getImageItems(view);
		activity = ctx;
	} // 定义一个构造函数

	@Override
	public final int getCount() // 获得视图的数目
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView;
		// Only a fresh view gets its size and scale type set; a recycled view keeps them and is
		// just given a new image and listener below. A null item returns no view, but that check
		// runs only when there is nothing to recycle.
		if (convertView == null) {
			ImageItem item = (ImageItem) items.get(position);
			if (item == null) {
				return null;
			}
			imageView = new ImageView(activity);// 重新设置了ImageView的属性
			imageView.setLayoutParams(new Gallery.LayoutParams(
					CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ScaleType.CENTER);// 设置布局居中
		} else {
			imageView = (ImageView) convertView;
		}

		// 处理图片
		final ImageItem item = (ImageItem) items.get(position);
		activity.imageLoader
				.display(activity, AppUtil.getSizedImageUrl(activity,
						item.image, CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view)),
						imageView, activity.defaultImage, 0, 0, null, 0);

		imageView.setClickable(true);

		imageView.setOnClickListener(new GalleryClickListener(this, item));

		return imageView;
	}

}
