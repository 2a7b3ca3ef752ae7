package unnamed;

import cn.zhui.client2170928.view.InnerWebView;

/**
 * Runs after a page loads. It picks the back-button image by whether any back or forward step
 * remains, then refreshes the host title.
 */
final class NavUpdateRunnable implements Runnable {

	private InnerWebViewClient client;

	NavUpdateRunnable(InnerWebViewClient newClient) {
		client = newClient;
	}

	@Override
	public final void run() {
		if (InnerWebView.getBackStack(client.webView).size() <= 1
				&& !InnerWebView.getWebView(client.webView).canGoForward()) {
			InnerWebView.getBackButton(client.webView).setImageResource(2130837568);
		} else {
			InnerWebView.getBackButton(client.webView)
					.setImageResource(2130837567);
		}
		InnerWebView.getHostActivity(client.webView).setTitleBar(InnerWebView.getPageTitle(client.webView),
				null);
	}

}
