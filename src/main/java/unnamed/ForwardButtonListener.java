/*
 * Moves the embedded browser forward one page when it has forward history; otherwise the tap is
 * ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.InnerWebView;

public final class ForwardButtonListener implements View.OnClickListener {
	private InnerWebView webView;

	public ForwardButtonListener(InnerWebView newWebView) {
		webView = newWebView;
	}

	@Override
	public final void onClick(View v) {
		if (InnerWebView.getWebView(webView).canGoForward()) {
			InnerWebView.getWebView(webView).goForward();
		}
	}
}
