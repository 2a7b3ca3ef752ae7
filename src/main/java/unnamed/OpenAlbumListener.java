/*
 * Opens AlbumActivity from the tapped product picture, passing the page's whole picture array
 * under piclist with isExtends set to true. It starts from the page's base activity rather than
 * the binder's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2170928.AlbumActivity;
import cn.zhui.client2170928.view.CommodityDetailPageView;

final class OpenAlbumListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	OpenAlbumListener(CommodityDetailBinder newBinder) {
		binder = newBinder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getBaseActivity(binder.view),
				AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(binder.view));
		CommodityDetailPageView.getBaseActivity(binder.view).startActivity(intent);
	}
}
