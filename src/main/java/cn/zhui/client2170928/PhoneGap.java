/*
 * Hosts a full-screen WebView with JavaScript enabled and loads the URL passed as the "Url" extra.
 * The back key is turned into a confirm dialog whose buttons go to PhoneGapExitListener and
 * PhoneGapCancelListener.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.PhoneGapCancelListener;
import unnamed.PhoneGapExitListener;

/** The web-app container (the "phonegap:" link): the web app fills the screen; back asks whether to leave the app. */
public class PhoneGap extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing it to an outside browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("Url"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(R.string.exit_confirm)
					.setPositiveButton(R.string.Ok, new PhoneGapExitListener(this)).setNegativeButton(R.string.Cancel, new PhoneGapCancelListener(this)).show();
			// Returning true consumes back, so back alone never finishes the activity; other keys
			// get the default handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
