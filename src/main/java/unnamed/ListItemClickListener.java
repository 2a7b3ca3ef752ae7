/*
 * Handles a choice in a dialog whose entries follow a page result's action list, launching actions
 * in the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListView;

public final class ListItemClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] items;
    private CListView listView;
    private UiCallback result;

    public ListItemClickListener(CListView view, UiCallback result, Context context, CharSequence[] items) {
        listView = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    // Entries before the end launch the matching action; the entry right after them reloads the list.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With three actions, choices 0 to 2 launch actions 0 to 2 with no extra argument, choice
        // 3 reloads only when noRetry is false, and any higher choice does nothing.
        if (which < this.result.actions.size()) {
            ActionLauncher.launchInContext(this.context, this.result.actions.get(which), null);
        } else if ((which == this.result.actions.size()) && (!this.result.noRetry)) {
            new Thread(CListView.getLoader(this.listView)).start();
        }
    }
}
