/*
 * Handles taps on the web view's back button by stepping back a page when the browser can, or else
 * finishing the host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.InnerWebView;

public final class BackButtonListener implements View.OnClickListener {
	private InnerWebView webView;

	public BackButtonListener(InnerWebView newWebView) {
		webView = newWebView;

	}

	@Override
	public final void onClick(View v) {
		if (InnerWebView.getWebView(webView).canGoBack()) {
			InnerWebView.getWebView(webView).goBack();
			// The icon is dimmed only when the back stack holds at most one entry and no forward
			// page exists.
			if (InnerWebView.getBackStack(webView).size() <= 1
					&& !InnerWebView.getWebView(webView).canGoForward()) {
				InnerWebView.getBackButton(webView).setImageResource(R.drawable.web_back_off);
			} else {
				InnerWebView.getBackButton(webView).setImageResource(
						R.drawable.web_back);
			}
		} else {
			InnerWebView.getHostActivity(webView).finish();
		}
	}
}
