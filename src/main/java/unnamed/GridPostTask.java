package unnamed;

import cn.zhui.client2170928.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the status returned by a failed load, through the view's UI handler.
 */
final class GridPostTask implements Runnable {
	private GridLoadTask loader;
	private UiCallback page;
	private String text;

	GridPostTask(GridLoadTask loader, UiCallback uiCallback, String text) {
		this.loader = loader;
		page = uiCallback;
		this.text = text;
	}

	@Override
	public final void run() {
		loader.view.showStatus(CListGridView.getActivity(loader.view), page);
		ArrayList aList = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		aList.add(map);
	}
}
