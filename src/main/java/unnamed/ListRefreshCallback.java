/*
 * On refresh, rebinds the list view's activity to the page result held in the view's current
 * model.
 */
package unnamed;

import cn.zhui.client2170928.view.CListView;

public final class ListRefreshCallback implements RefreshAction {
    private CListView listView;

    public ListRefreshCallback(CListView view) {
        listView = view;
    }

    @Override
    public final void onRefresh() {
        CListView.getActivity(listView).bindData(CListView.getModel(listView).page);
    }
}
