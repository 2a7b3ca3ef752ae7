package unnamed;

import cn.zhui.client2170928.view.ActionView;

public final class ItemActionListener implements RefreshAction {
	private ActionView actionView;
	private ShareResult item;
	public ItemActionListener(ActionView v, ShareResult w) {
		actionView = v;
		item = w;
	}
	
	@Override
	public final void onRefresh() {
		// A refresh fetches again with the share result's data, passing null as the second
		// argument.
		ActionView.getActivity(actionView).fetchData(item.data, null);
	}
}
