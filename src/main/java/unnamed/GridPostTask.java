/*
 * Runs on the UI handler after a load returns a failed status, and passes that status to the grid
 * view to show against its activity.
 */
package unnamed;

import cn.zhui.client2170928.view.CListGridView;

final class GridPostTask implements Runnable {
	private GridLoadTask loader;
	private UiCallback status;

	GridPostTask(GridLoadTask loader, UiCallback status) {
		this.loader = loader;
		this.status = status;
	}

	@Override
	public final void run() {
		loader.view.showStatus(CListGridView.getActivity(loader.view), status);
	}
}
