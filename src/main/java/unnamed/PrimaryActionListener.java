/*
 * Runs the product action stored on the detail page when the product button is tapped; the action
 * is read at tap time, not when bound.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CommodityDetailPageView;

final class PrimaryActionListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	PrimaryActionListener(CommodityDetailBinder newBinder) {
		binder = newBinder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity,
				CommodityDetailPageView.getProductAction(binder.view), null);
	}
}
