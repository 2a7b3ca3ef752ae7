/*
 * Handles a choice in a status dialog whose entries are the status actions followed by a single
 * retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2170928.view.CListGridView;

public final class GridStatusClickListener implements DialogInterface.OnClickListener {
	private CListGridView view;
	private UiCallback status;
	private Context context;
	private CharSequence[] sequences;

	public GridStatusClickListener(CListGridView view, UiCallback status,
			Context cxt, CharSequence[] s) {
		this.view = view;
		this.status = status;
		context = cxt;
		sequences = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With two actions, indices 0 and 1 launch the matching action. Index 2 restarts the
		// loader on a new thread unless noRetry is set, and any higher index does nothing.
		if (which < status.actions.size()) {
			// 点击了要导航的项，执行导航动作
			ActionLauncher.launchInContext(context, status.actions.get(which), null);
		} else if (which == status.actions.size()) {
			if (!status.noRetry) {
				// 重新执行加载
				new Thread(CListGridView.getLoader(view)).start();
			}
		}
	}
}
