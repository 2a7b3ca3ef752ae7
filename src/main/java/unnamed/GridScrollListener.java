/*
 * Runs on every scroll callback. When the list's end is visible and no load is running, it marks
 * loading, moves to the next page without a reset and starts the view's loader on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2170928.view.CListGridView;

/** Asks for the grid's next page when its last cell shows, until a page comes back empty. */
public final class GridScrollListener implements AbsListView.OnScrollListener
{
	private CListGridView view;

	public GridScrollListener(CListGridView view)
	{
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		ListPage data = CListGridView.getData(view);
		// E.g. first 7 plus 6 visible reaches a total of 13, so a load starts, but only when the
		// last page held any map or image items. An empty page stops further paging.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !CListGridView.isLoading(view)
				&& data != null && data.mapItems.size() + data.imageItems.size() > 0)
		{
			CListGridView.setLoading(view, true);
			CListGridView.setPage(view, CListGridView.getPage(view) + 1);
			CListGridView.setReset(view, false);
			new Thread(CListGridView.getLoader(view)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView list, int scrollState)
	{
	}
}
