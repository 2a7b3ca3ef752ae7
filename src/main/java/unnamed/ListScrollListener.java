/*
 * Watches list scrolling to page in more rows; every nested check below must pass, and scroll
 * state changes are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListView;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    private CListView listView;

    public ListScrollListener(CListView view) {
        listView = view;
    }

    // Starts loading the next page once the last row scrolls into view.
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A list that fits on screen never triggers a load. With first row 40, 10 rows visible and
        // 50 in total, 40 plus 10 equals 50, so the last row is showing.
        if (visibleItemCount < totalItemCount) {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // onScroll fires repeatedly at the same position; remembering the first visible
                // row means each bottom position starts at most one load.
                if (firstVisibleItem != CListView.getLastVisibleItem(this.listView)) {
                    CListView.setLastVisibleItem(this.listView, firstVisibleItem);
                    if (CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView)) {
                        if (!CListView.isLoadingMore(this.listView)) {
                            // The last visible child must be a row whose layout has all four ids,
                            // or findViewById returns null here; it is turned into a progress row
                            // while the next page loads.
                            View lastRow = view.getChildAt(visibleItemCount - 1);
                            CListView.setLoading(this.listView, false);
                            lastRow.findViewById(R.id.item_image).setVisibility(View.GONE);
                            lastRow.findViewById(R.id.title).setVisibility(View.GONE);
                            lastRow.findViewById(R.id.item_text).setVisibility(View.GONE);
                            lastRow.findViewById(R.id.item_progress).setVisibility(View.VISIBLE);
                            CListView.prepareLoad(this.listView);
                            new Thread(CListView.getLoader(this.listView)).start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
