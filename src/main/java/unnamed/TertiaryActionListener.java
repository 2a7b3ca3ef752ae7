/*
 * Runs the extra action stored on the detail page when the extra button is tapped, reading it at
 * tap time through the binder's page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CommodityDetailPageView;

final class TertiaryActionListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	TertiaryActionListener(CommodityDetailBinder newBinder) {
		binder = newBinder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity,
				CommodityDetailPageView.getExtraAction(binder.view), null);
	}
}
