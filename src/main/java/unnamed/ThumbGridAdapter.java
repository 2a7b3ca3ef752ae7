/*
 * Shows the grid view's image items as centered square thumbnail cells of the view's cell size.
 * Each cell loads its sized image and is bound to a listener that reloads the grid for that
 * thumbnail's item. The list is the grid view's own image list, taken at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView.ScaleType;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.component.MyGridImageView;
import cn.zhui.client2170928.view.CListGridView;

import java.util.ArrayList;

public final class ThumbGridAdapter extends BaseAdapter {

	final CListGridView view;
	/**
	 * GridDataUpdater reassigns this list when a later page is appended.
	 */
	ArrayList<ImageItem> items;
	private BaseActivity activity;

	ThumbGridAdapter(CListGridView view, BaseActivity ctx) {
		super();
		this.view = view;
		items = CListGridView.getImageItems(view);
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

		MyGridImageView imageView;
		// A fresh cell is built only when there is nothing to recycle; a null item then yields no
		// view, while a recycled cell skips that check.
		if (convertView == null) {
			ImageItem item = items.get(position);
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(activity, true);// 重新设置了ImageView的属性
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(view),
					CListGridView.getCellSize(view)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ScaleType.CENTER);// 设置布局居中
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// 处理图片
		final ImageItem item = items.get(position);
		activity.imageLoader
				.display(activity, AppUtil.getSizedImageUrl(activity,
						item.image, CListGridView.getCellSize(view), CListGridView.getCellSize(view)),
						imageView, activity.defaultImage, 0, 0, null, 0);

		// Every bind replaces the listener, so a recycled cell reloads the grid for its current
		// item.
		imageView.setClickable(true);

		imageView.setOnClickListener(new ThumbClickListener(this,item));

		return imageView;
	}

}
