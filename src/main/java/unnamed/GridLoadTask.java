/*
 * Fetches one page of grid data using the grid view's request, page and extra values, and stores
 * the result on the view. A failed status is posted to the UI handler for display, and success
 * goes to the view's data-loaded callback. Any exception hides the progress dialog, clears the
 * loading flag and posts an error dialog that offers a retry.
 */
package unnamed;

import cn.zhui.client2170928.view.CListGridView;

public final class GridLoadTask implements Runnable {
	final CListGridView view;

	public GridLoadTask(CListGridView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		/* do refresh */
		CListGridView.setLoading(view, true);
		try {
			CListGridView.setData(view, AppUtil.loadData(CListGridView.getActivity(view),
					CListGridView.getRequest(view), "", CListGridView.getPage(view), 0,
					CListGridView.getExtra(view)));
			CListGridView.setFirstLoad(view, false);
			if (!CListGridView.getData(view).status.success) {
				CListGridView.getUiHandler(view).post(new GridPostTask(this, CListGridView.getData(view).status));

			} else {
				CListGridView.onDataLoaded(view);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(view).dismiss();
			CListGridView.setLoading(view, false);
			/* error while get data, show dialog */
			CListGridView.getUiHandler(view).post(new ErrorDialogTask(this, e));
		}
	}

}
