/*
 * On update, asks the list view to load its data, passing the view's own activity.
 */
package unnamed;

import cn.zhui.client2170928.view.CListView;

public final class ListLoadCallback implements LoadAction {
    private CListView listView;

    public ListLoadCallback(CListView view) {
        listView = view;
    }

    @Override
    public final void onUpdate() {
        CListView.loadData(this.listView, CListView.getActivity(listView));
    }
}
