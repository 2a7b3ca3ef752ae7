package unnamed;

import android.view.View;

import cn.zhui.client2170928.main;

final class ShowBannerRunnable implements Runnable {
	private ContentTask owner;
	ShowBannerRunnable(ContentTask task) {owner = task;}
	
	@Override
	public final void run() {
		main.getBannerView(owner.host).setBackgroundColor(main.getConfig(owner.host).banner.backgroundColor);
		main.getBannerView(owner.host).setVisibility(View.VISIBLE);
		// The banner shows at once and the hide task removes it after banner.hideDelay
		// milliseconds.
		main.getHandler(owner.host).postDelayed(main.getHideTask(owner.host), main.getConfig(owner.host).banner.hideDelay);
	}
}
