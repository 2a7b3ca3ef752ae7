package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;
	public MenuBarClickListener(BaseMenuBar v) {
		menuBar = v;
	}

	@Override
	public final void onClick(View v) {
		// Any click toggles the menu bar, whichever view was clicked.
		menuBar.toggle();
	}
}
