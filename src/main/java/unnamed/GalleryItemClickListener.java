/*
 * Click handler for a title in the gallery's navigation list: it marks the row's action item as
 * the gallery view's selection, then reloads that view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CListGalleryView;

final class GalleryItemClickListener implements View.OnClickListener {
	private GalleryListAdapter adapter;
	private ActionItem item;

	GalleryItemClickListener(GalleryListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// 选中该项并重新加载
		CListGalleryView.selectItem(adapter.view,item);
		CListGalleryView.reload(adapter.view);
	}
}
