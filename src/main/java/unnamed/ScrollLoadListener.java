/*
 * Loads the next page of the image-text grid when scrolling reaches its last item.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2170928.view.CListGridImgTxtView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public ScrollLoadListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With 20 items and 8 visible, a first visible item of 12 reaches the bottom. The load
		// fires only if 12 differs from the last trigger position, more pages remain and no load
		// is running, so repeated scroll events at one spot start a single load. A list whose
		// items all fit on screen never triggers.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				// 滚到底部执行刷新
				&& firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.view)
				&& CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view)
				&& !CListGridImgTxtView.isLoading(this.view)){
			
			CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);
			CListGridImgTxtView.setReset(this.view, false);
			CListGridImgTxtView.nextPage(this.view);
			CListGridImgTxtView.getProgressDialog(this.view).show();
			new Thread(CListGridImgTxtView.getLoader(this.view)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
