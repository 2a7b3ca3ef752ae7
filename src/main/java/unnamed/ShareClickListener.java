/*
 * Opens ShareActivity with the page's share action, the product title and the first product
 * picture URL. An empty picture array sends an empty image URL instead of reading index 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2170928.ShareActivity;
import cn.zhui.client2170928.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {

	private CommodityDetailBinder binder;

	ShareClickListener(CommodityDetailBinder newBinder) {
		binder = newBinder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getBaseActivity(binder.view),
				ShareActivity.class);
		intent.putExtra(
				"ActionItem",
				CommodityDetailPageView.getShareAction(binder.view));
		intent.putExtra("Title", binder.detail.product.title);
		intent
				.putExtra(
						"ImageURL",
						binder.detail.product.pictures.length > 0 ? binder.detail.product.pictures[0]
								: "");
		CommodityDetailPageView.getBaseActivity(binder.view).startActivity(intent);
	}

}
