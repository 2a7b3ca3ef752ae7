/*
 * Asks the user before a download from the HtmlModeActivity's web view goes ahead: each download
 * request opens a confirmation dialog. Confirming hands the URL to DownloadConfirmListener and
 * cancelling goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2170928.HtmlModeActivity;
import cn.zhui.client2170928.R;

public final class DownloadPromptListener implements DownloadListener {
    final HtmlModeActivity activity;
	
	public DownloadPromptListener(HtmlModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
        // Of the request details, only the URL reaches the confirm handler.
        new AlertDialog.Builder(activity).setIcon(R.drawable.default_icon).
        setTitle(R.string.download_dialog_title).setMessage(R.string.download_dialog_desc).
        setPositiveButton(R.string.Ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.Cancel, new DownloadCancelListener(this)).show();
	}
}
