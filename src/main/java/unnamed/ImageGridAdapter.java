/*
 * Shows the grid view's map items as square image cells of the view's cell size. Each cell loads
 * its sized image and has a click listener tied to its map item. The list is the grid view's own
 * map item list, taken at construction; GridDataUpdater reassigns it when later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.component.MyGridImageView;
import cn.zhui.client2170928.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {

	private CListGridView view;
	ArrayList items;
	BaseActivity activity;

	ImageGridAdapter(CListGridView view, BaseActivity activity) {
		super();
		this.view = view;
		items = CListGridView.getMapItems(view);
		this.activity = activity;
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
		MapItem item = (MapItem) items.get(position);

		MyGridImageView imageView;

		// Only a fresh cell is sized to the cell size on both sides; a recycled cell keeps its
		// layout and is simply rebound.
		if (convertView == null) {
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(activity, true);// 重新设置了ImageView的属性
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(view),
					CListGridView.getCellSize(view)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// 处理图片
		activity.imageLoader.display(
				activity,
				AppUtil.getSizedImageUrl(activity, item.image,
						CListGridView.getCellSize(view),
						CListGridView.getCellSize(view)), imageView,
				activity.defaultImage, 0, 0, null, 0);
		// The listener is replaced on every bind, so a recycled cell is tied to the item now at
		// its position.
		imageView.setClickable(true);

		imageView.setOnClickListener(new MapItemClickListener(this,item));

		return imageView;
	}
	

}
