/*
 * Launches the promo action stored on the detail page when the promo container is tapped, using
 * the binder's activity as context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CommodityDetailPageView;

final class CouponActionListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	CouponActionListener(CommodityDetailBinder newBinder) {
		binder = newBinder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity,
				CommodityDetailPageView.getPromoAction(binder.view), null);
	}

}
