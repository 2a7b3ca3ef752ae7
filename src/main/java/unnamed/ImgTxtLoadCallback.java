/*
 * Load callback for the image-text grid view that asks that view to update its display once
 * loading completes.
 */
package unnamed;

import cn.zhui.client2170928.view.CListGridImgTxtView;

public final class ImgTxtLoadCallback implements LoadAction {
	private CListGridImgTxtView view;

	public ImgTxtLoadCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onUpdate() {
		// 加载完成后的回调方法，更新视图
		CListGridImgTxtView.updateView(view);
	}
}
