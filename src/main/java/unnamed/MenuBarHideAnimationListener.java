package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2170928.view.BaseMenuBar;

/**
 * Marks the bar animating while the hide animation runs, then not shown and no longer animating
 * once it ends.
 */
public final class MenuBarHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	
	public MenuBarHideAnimationListener(BaseMenuBar v) {
		menuBar = v;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}


}
