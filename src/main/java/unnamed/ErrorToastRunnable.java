/*
 * Shows a long toast that joins the localized loading-error text and the given message with a
 * colon. InnerWebViewClient posts it through the web view's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.InnerWebView;

final class ErrorToastRunnable implements Runnable {
	private InnerWebViewClient client;
	private String message;

	ErrorToastRunnable(InnerWebViewClient newClient, String newMessage) {
		client = newClient;
		message = newMessage;
	}

	@Override
	public final void run() {
		Toast.makeText(
				InnerWebView.getHostActivity(client.webView),
				InnerWebView.getHostActivity(client.webView).getString(
						R.string.error_loading)
						+ ": " + message, Toast.LENGTH_LONG).show();
	}
}
