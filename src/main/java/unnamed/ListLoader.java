/*
 * Requests one page of list data for the list view and routes the result. The view's requesting
 * flag is set on entry; an unsuccessful page result is posted as a status row through
 * ListAdapterUpdater, success goes to the view's onLoaded, and an exception clears the flag and
 * posts ListErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client2170928.view.CListView;

public final class ListLoader implements Runnable {
    /**
     * Package-visible so the posted runnables can reach the view.
     */
    final CListView listView;

    public ListLoader(CListView view) {
        listView = view;
    }

    @Override
    public final void run() {
        CListView.setRequesting(listView, true);
        try {
            CListView.setPending(listView, false);
            // The query, page index and category come from the view; the empty string and 50 are
            // passed as they stand.
            CListView.setModel(listView, AppUtil.requestList(CListView.getActivity(listView), 
                                                            CListView.getQuery(listView), 
                                                            "", 
                                                            CListView.getPageIndex(listView), 
                                                            50, 
                                                            CListView.getCategory(listView)));
            if (!CListView.getModel(listView).page.success) {
                UiCallback result = CListView.getModel(listView).page;
                String message = CListView.getModel(listView).page.message;
                CListView.getHandler(listView).post(new ListAdapterUpdater(this, result, message));
            } else {
                CListView.onLoaded(listView);
            }
        } catch (Exception e) {
            CListView.setRequesting(listView, false);
            CListView.getHandler(listView).post(new ListErrorDialogRunnable(this, e));
        }
    }
}
