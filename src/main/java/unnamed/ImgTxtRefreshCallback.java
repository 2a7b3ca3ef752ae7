/*
 * Refresh callback for the image-text grid view that passes the view's current data to its
 * activity's bindData.
 */
package unnamed;

import cn.zhui.client2170928.view.CListGridImgTxtView;

public final class ImgTxtRefreshCallback implements RefreshAction {
	private CListGridImgTxtView view;

	public ImgTxtRefreshCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		// 刷新后的回调方法，将刷新数据重新绑定
		CListGridImgTxtView.getActivity(this.view).bindData(
				CListGridImgTxtView.getData(this.view));
	}
}
