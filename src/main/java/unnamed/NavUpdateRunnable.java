/*
 * Refreshes the web view's controls after a page loads. The back icon is dimmed when the back
 * stack holds at most one entry and no forward page exists, and the title bar shows the stored
 * page title.
 */
package unnamed;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.InnerWebView;

final class NavUpdateRunnable implements Runnable {

	private InnerWebViewClient client;

	NavUpdateRunnable(InnerWebViewClient newClient) {
		client = newClient;
	}

	@Override
	public final void run() {
		if (InnerWebView.getBackStack(client.webView).size() <= 1
				&& !InnerWebView.getWebView(client.webView).canGoForward()) {
			InnerWebView.getBackButton(client.webView).setImageResource(R.drawable.web_back_off);
		} else {
			InnerWebView.getBackButton(client.webView)
					.setImageResource(R.drawable.web_back);
		}
		InnerWebView.getHostActivity(client.webView).setTitleBar(InnerWebView.getPageTitle(client.webView),
				null);
	}

}
