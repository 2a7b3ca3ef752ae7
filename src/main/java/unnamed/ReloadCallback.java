/*
 * On refresh, puts the web view's stored page title back into the host activity's title bar.
 */
package unnamed;

import cn.zhui.client2170928.view.InnerWebView;

public final class ReloadCallback implements RefreshAction {
	private InnerWebView webView;

	public ReloadCallback(InnerWebView newWebView) {
		webView = newWebView;
	}

	@Override
	public final void onRefresh() {
		InnerWebView.getHostActivity(webView).setTitleBar(InnerWebView.getPageTitle(webView),
				null);
	}
}
