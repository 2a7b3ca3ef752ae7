/*
 * Click handler for grid navigation row titles: it marks the row's action item as the grid view's
 * selection, then reloads the grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CListGridView;

final class ItemSelectListener implements View.OnClickListener {
		private GridNavAdapter adapter;
		private ActionItem item;

		ItemSelectListener(GridNavAdapter adapter, ActionItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public final void onClick(View v) {
			// 选中该项并重新加载
			CListGridView.selectItem(adapter.view,item);
			CListGridView.reload(adapter.view);
		}
}
