package unnamed;

import cn.zhui.client2170928.view.ActionView;

public final class ActionRefreshCallback implements RefreshAction {
	private ActionView actionView;
	private ShareResult result;
	public ActionRefreshCallback(ActionView v, ShareResult result) {
		actionView = v;
		this.result = result;
	}
	
	@Override
	public final void onRefresh() {
		// A refresh fetches again with the share result's data, passing null as the second
		// argument.
		ActionView.getActivity(actionView).fetchData(result.data, null);
	}
}
