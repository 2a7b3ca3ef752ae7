/*
 * Fills the grid view's navigation list with action items, inflating one title-and-icon row per
 * item and caching its child views in a holder set as the row's tag. Rows are colored by comparing
 * their position with the grid view's selected index. Each title gets a listener that selects its
 * item and reloads the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListGridView;

import java.util.ArrayList;

public final class GridNavAdapter extends BaseAdapter {

	final CListGridView view;
	private ArrayList items;
	private LayoutInflater inflater;

	public GridNavAdapter(CListGridView view, ArrayList items) {
		super();
		this.view = view;
		this.items = items;
		inflater = (LayoutInflater) CListGridView.getActivity(view).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		// A null item returns the convertView exactly as passed in, which may itself be null.
		if (item != null) {
			ItemHolder holder;
			// A recycled row lacking a tag is treated as new, so the cast in the else branch only
			// ever sees a holder.
			if (convertView == null || convertView.getTag() == null) {
				holder = new ItemHolder(this);// Holder 保存条目中的控件
				convertView = inflater.inflate(R.layout.layout_listitem, null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.icon = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}

			// The color is set on every bind, not only at creation, because a recycled row may
			// still carry the selection color from another position.
			if (CListGridView.getSelectedIndex(view) == position) {// 如果是已选中的项显示颜色改变
				holder.title.setTextColor(view.getResources().getColor(
						R.color.emphasize_text));
			} else {
				holder.title.setTextColor(view.getResources().getColor(
						R.color.color_black));
			}
			// Only types 10 and 11 have an icon; any other type clears a reused row's icon.
			if (item.actionType == 10) {// 按类型设置图标
				holder.icon.setImageResource(R.drawable.emphasize_arrow);
			} else if (item.actionType == 11) {
				holder.icon.setImageResource(R.drawable.nav_item_icon);
			} else {
				holder.icon.setImageDrawable(null);
			}
			holder.title.setText(item.title);
			// 为列表内的文本按钮添加监听
			holder.title.setOnClickListener(new ItemSelectListener(this,item));
		}
		return convertView;
	}

}
