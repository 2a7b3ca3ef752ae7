/*
 * Merges a finished grid load into the grid view's stored lists and adapter, then ends the loading
 * state. A reset first clears both stored lists. Navigation items are set outright when both lists
 * are empty and merged otherwise. Map items take precedence over image items: only the first
 * non-empty kind is appended. Page 1 installs a fresh adapter over the shared list, while later
 * pages point the existing adapter at it and notify it.
 */
package unnamed;

import cn.zhui.client2170928.view.CListGridView;

public final class GridDataUpdater implements Runnable {
	private CListGridView view;

	public GridDataUpdater(CListGridView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (CListGridView.isReset(view)) {
			CListGridView.getMapItems(view).clear();
			CListGridView.getImageItems(view).clear();
		}
		if (CListGridView.getMapItems(view).size() <= 0
				&& CListGridView.getImageItems(view).size() <= 0) {
			view.setNavItems(CListGridView.getData(view).navItems);
		} else {
			CListGridView.updateNavItems(view, CListGridView.getData(view).navItems);
		}
		if (CListGridView.getData(view).mapItems.size() > 0) {
			for (MapItem mapItem : CListGridView.getData(view).mapItems) {
				CListGridView.getMapItems(view).add(mapItem);
			}
			// On later pages the existing adapter is reused. Any failure here, such as the grid
			// holding the other adapter type, is swallowed, and the appended items then stay
			// undisplayed.
			if (CListGridView.getPage(view) > 1) {
				try {
					ImageGridAdapter adapter = (ImageGridAdapter)CListGridView.getGridView(view)
							.getAdapter();
					adapter.items = CListGridView.getMapItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}

			} else // 替换
			{
				CListGridView.getGridView(view).setAdapter(new ImageGridAdapter(view,
						CListGridView.getActivity(view)));
			}
		} else if (CListGridView.getData(view).imageItems.size() > 0) {
			for (ImageItem imageItem : CListGridView.getData(view).imageItems) {
				CListGridView.getImageItems(view).add(imageItem);
			}
			if (CListGridView.getPage(view) > 1) {
				try {
					ThumbGridAdapter adapter = (ThumbGridAdapter)CListGridView.getGridView(view)
							.getAdapter();
					adapter.items = CListGridView.getImageItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}

			} else // 替换
			{
				CListGridView.getGridView(view).setAdapter(new ThumbGridAdapter(view,
						CListGridView.getActivity(view)));
			}
		}

		// These three steps run whichever branch was taken, including when the load brought no
		// items at all.
		CListGridView.setLoading(view, false);
		CListGridView.getActivity(view).bindData(CListGridView.getData(view).status);
		CListGridView.getProgressDialog(view).dismiss();

	}
}
