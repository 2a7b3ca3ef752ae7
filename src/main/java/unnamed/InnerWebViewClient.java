/*
 * Hooks the embedded browser's page events for InnerWebView. Errors become a posted toast, SSL
 * errors cancel the load, and visited URLs are pushed onto the view's history stack. A finished
 * page updates the title, the navigation icon, the cookies and a page log. Link clicks go through
 * AppUtil.handleUri, which decides whether the browser loads the URL itself.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2170928.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView newWebView) {
		webView = newWebView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		InnerWebView.getUiHandler(webView).post(
				new ErrorToastRunnable(this, description));
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// Every SSL error cancels the load; no certificate error is ever proceeded past.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {

		// A URL is recorded unless it both contains Jump.aspx? and starts with this app's server
		// URL. For example, serverUrl + Jump.aspx?x=1 is skipped, while the same path on another
		// host is kept.
		if (url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(ServerConfig.getServerUrl(view.getContext(), ""))) {
			InnerWebView.getHistoryStack(webView).push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Network images are unblocked once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		InnerWebView.setPageTitle(webView, view.getTitle());
		// A null title is stored as an empty string so later title-bar calls get a string.
		if (InnerWebView.getPageTitle(webView) == null)
			InnerWebView.setPageTitle(webView, "");
		InnerWebView.getUiHandler(webView).post(new NavUpdateRunnable(this));
		CookieSyncManager.getInstance().sync();
		new PageLogTask(InnerWebView.getHostActivity(webView), url, 0).start(
				new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		UriParam uriparam = AppUtil.handleUri(InnerWebView.getHostActivity(webView), url);
		// Returning false lets the browser load the URL itself; returning true means the app
		// handled it.
		if (uriparam.openInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else {
			// An action-group URL is dispatched again as actionitems:<n>. The value must parse as
			// an int, or parseInt throws.
			if (uriparam.type == UriType.ACTIONGROUP) {
				int i = Integer.parseInt(uriparam.value);
				AppUtil.handleUri(InnerWebView.getHostActivity(webView),
						"actionitems:" + i);
			}
		}
		return true;

	}
}
