/*
 * Tap on a grid thumbnail: it resets to page 1 with the reset flag on and points the grid request
 * at the thumbnail's item id. It then shows the view's existing progress dialog and runs the grid
 * loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CListGridView;

final class ThumbClickListener implements View.OnClickListener {

	private ThumbGridAdapter adapter;
	private ImageItem item;

	ThumbClickListener(ThumbGridAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.setPage(adapter.view,1);
		CListGridView.getRequest(adapter.view).itemId = this.item.id;
		CListGridView.setReset(adapter.view, true);
		CListGridView.getProgressDialog(adapter.view).show();

		new Thread(CListGridView.getLoader(adapter.view)).start();
	}

}
