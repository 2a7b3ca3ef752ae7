/*
 * Forwards web page load progress to the ImageViewerActivity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2170928.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity){
		super();
		this.activity = activity;
	}
	public final void onProgressChanged(WebView webview, int pageLoadProgress) {
		// The page reports 0 to 100 and the window progress scale is 0 to 10000, so 45 becomes
		// 4500.
		activity.setProgress(pageLoadProgress * 100);		
	}
}
