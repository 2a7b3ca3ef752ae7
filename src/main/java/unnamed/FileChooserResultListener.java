/*
 * Delivers a file picker's result to the web view's pending upload callback. Only request code 1
 * is handled, and only while a callback is waiting.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2170928.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultHandler {
	private InnerWebView webView;

	public FileChooserResultListener(InnerWebView newWebView) {
		webView = newWebView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (requestCode == 1
				&& null != InnerWebView.getUploadCallback(webView)) {
			// A cancelled result or a missing intent passes null. The callback is cleared
			// afterwards so it fires once per request.
			Uri result = null;
			if (null != intent && Activity.RESULT_OK == resultCode) {
				result = intent.getData();
			}
			InnerWebView.getUploadCallback(webView).onReceiveValue(result);
			InnerWebView.setUploadCallback(webView, null);
		}
	}
}
