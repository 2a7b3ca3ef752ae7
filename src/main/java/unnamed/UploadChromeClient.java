package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2170928.view.InnerWebView;

/**
 * Lets the page upload a file: a file chooser is started on request 1, and the file that
 * FileChooserResultListener hands to this callback goes on to the page.
 */
public final class UploadChromeClient extends WebChromeClient implements ValueCallback<Uri>
{
	private InnerWebView webView;
	private ValueCallback<Uri[]> filesCallback;

	public UploadChromeClient(InnerWebView newWebView)
	{
		webView = newWebView;
	}

	@Override
	public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params)
	{
		filesCallback = callback;
		InnerWebView.setUploadCallback(webView, this);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		InnerWebView.getHostActivity(webView).startActivityForResult(Intent.createChooser(intent, null), 1);
		return true;
	}

	public final void onReceiveValue(Uri result)
	{
		filesCallback.onReceiveValue(result == null ? null : new Uri[] { result });
	}
}
