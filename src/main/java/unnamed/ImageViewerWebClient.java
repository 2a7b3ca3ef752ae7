/*
 * Web view client for the ImageViewerActivity that reports load errors as a long toast and leaves
 * page completion to the default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2170928.ImageViewerActivity;
import cn.zhui.client2170928.R;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;
	
	public ImageViewerWebClient(ImageViewerActivity activity){
		super();
		this.activity = activity;
	}
	/**
	 * The message is the error_loading string, a colon, and the description supplied by the web
	 * view.
	 */
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(
				activity,
				activity.getString(R.string.error_loading) + ": " + description, Toast.LENGTH_LONG).show();
	}
	
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
	
}
