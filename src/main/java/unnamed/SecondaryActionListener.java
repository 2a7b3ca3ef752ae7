/*
 * Runs the shop action stored on the detail page when the shop row is tapped, reading it at tap
 * time through the binder's page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CommodityDetailPageView;

final class SecondaryActionListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	SecondaryActionListener(CommodityDetailBinder newBinder) {
		binder = newBinder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity,
				CommodityDetailPageView.getShopAction(binder.view), null);
	}
}
