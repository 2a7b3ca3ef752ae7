/*
 * Runs on the list view's handler after ListLoader gets an unsuccessful page result. It shows that
 * result, then swaps the list's adapter for a one-row status list that holds the message.
 */
package unnamed;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListAdapterUpdater implements Runnable {
        private String message;
        private UiCallback page;
        private ListLoader loader;
        
        ListAdapterUpdater(ListLoader loader, UiCallback page, String message) {
            this.loader = loader;
            this.page = page;
            this.message = message;
        }
        
        @Override
        public final void run() {
            this.loader.listView.showResult(CListView.getActivity(loader.listView), page);
            ArrayList rows = new ArrayList();
            HashMap row = new HashMap();
            // The key "text" must match the from-array entry below, or SimpleAdapter finds no
            // value and the status row shows blank.
            row.put("text", this.message);
            rows.add(row);
            android.widget.SimpleAdapter adapter = new android.widget.SimpleAdapter(CListView.getActivity(loader.listView),
                                                          rows, 
                                                          R.layout.list_status_item, 
                                                          new String[]{"text"}, 
                                                          new int[]{R.id.status_text});
            // Setting the adapter replaces whatever adapter the list had, so the rows shown before
            // are no longer displayed.
            CListView.getListView(loader.listView).setAdapter(adapter);
        }
}
