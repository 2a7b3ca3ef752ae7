/*
 * Merges a freshly loaded page from the list view's model into the view's two item lists and
 * pushes them to the list's adapter. Map results feed the main list shown by a CardListAdapter,
 * and image results feed the image list shown by a ListItemAdapter; if the model has both, only
 * the maps are used. A refresh empties both lists first; otherwise the trailing load-more footer
 * from the previous page is dropped. It ends by clearing the requesting flag and binding the page
 * result to the activity.
 */
package unnamed;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListView;

public final class ListDataUpdater implements Runnable {
    private CListView listView;
    
    public ListDataUpdater(CListView view) {
        listView = view;
    }
    
    @Override
    public final void run() {
        // When not refreshing, this page is appended, so the old footer row is removed before new
        // items go in, keeping the footer last.
        if (!CListView.isRefreshing(listView)) {
            if ((CListView.getMainItems(listView).size() > 0) && ((CListView.getMainItems(listView).get(CListView.getMainItems(listView).size() - 1) instanceof LoadingFooterItem))) {
                CListView.getMainItems(listView).remove(CListView.getMainItems(listView).size() - 1);
                if (CListView.getPageCount(listView) == 1) {
                    ((CardListAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getMainItems(listView);
                    ((CardListAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                }
            }
            if ((CListView.getImageItems(listView).size() > 0) &&
                    ((CListView.getImageItems(listView).get(CListView.getImageItems(listView).size() - 1) instanceof ImageLoadingFooterItem))) {
                CListView.getImageItems(listView).remove(CListView.getImageItems(listView).size() - 1);
                if (CListView.getPageCount(listView) == 1) {
                    ((ListItemAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getImageItems(listView);
                    ((ListItemAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                }
            }
        } else {
            // A refresh starts from empty lists, so afterwards the lists hold only the new page.
            CListView.getMainItems(listView).clear();
            CListView.getImageItems(listView).clear();
        }
        // With rows already present, only the actions are updated; with both lists empty, setData
        // is called with them instead.
        if ((CListView.getMainItems(listView).size() > 0) || (CListView.getImageItems(listView).size() > 0)) {
            CListView.setActions(listView, CListView.getModel(listView).actions);
        } else {
            this.listView.setData(CListView.getModel(listView).actions);
        }
        if (CListView.getModel(listView).maps.size() > 0) {
            for (MapItem mapItem : CListView.getModel(listView).maps) {
                CListView.getMainItems(listView).add(mapItem);
            }
            // A footer is added only while more pages remain: with paging.total 3 and page index 2
            // it is added, with total 2 it is not.
            if (CListView.getModel(listView).paging.total > CListView.getPageIndex(listView)) {
                CListView.getMainItems(listView).add(new LoadingFooterItem(CListView.getActivity(listView).getString(R.string.list_more)));
            }
            // The first page gets a new adapter; later pages reuse the current one, and any
            // exception there, such as the adapter being of the other type, is ignored.
            if (CListView.getPageIndex(listView) <= 1) {
                CardListAdapter cardAdapter = new CardListAdapter(listView, CListView.getActivity(listView));
                CListView.getListView(listView).setAdapter(cardAdapter);
            } else {
                try {
                    ((CardListAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getMainItems(listView);
                    ((CardListAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        } else if (CListView.getModel(listView).images.size() > 0) {
            for (ImageItem imageItem : CListView.getModel(listView).images) {
                CListView.getImageItems(listView).add(imageItem);
            }
            // The same footer rule as the map branch applies, using the image footer type so the
            // removal step above can find it.
            if (CListView.getModel(listView).paging.total > CListView.getPageIndex(listView)) {
                CListView.getImageItems(listView).add(new ImageLoadingFooterItem(CListView.getActivity(listView).getString(R.string.list_more)));
            }
            if (CListView.getPageIndex(listView) <= 1) {
                CListView.getListView(listView).setAdapter(new ListItemAdapter(listView, CListView.getActivity(listView)));
            } else {
                try {
                    ((ListItemAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getImageItems(listView);
                    ((ListItemAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
        // Both flag clearing and binding run on every path, including a model with neither maps
        // nor images.
        CListView.setRequesting(listView, false);
        CListView.getActivity(listView).bindData(CListView.getModel(listView).page);
    }
}
