/*
 * Opens the "Url" extra in a WebView with JavaScript on and shows the URL as the title. The title
 * bar, tool bar and full-screen view are kept in fields and returned by static getters. The
 * full-screen, download and touch listeners get this activity and can reach them through those
 * getters. displayState holds the full-screen flag those listeners can share.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zhui.client2170928.component.ImgTxtButton;
import unnamed.DownloadPromptListener;
import unnamed.FullScreenListener;
import unnamed.HtmlModeTouchListener;

/**
 * A web page on its own (the "htmlmode:" link): title bar, tool bar and a full-screen mode; a
 * download asks first.
 */
public class HtmlModeActivity extends Activity
{
	/**
	 * Mutable holder for whether full-screen mode is on; false at start.
	 */
	public static final class DisplayState
	{
		public boolean fullScreen;
	}

	public DisplayState displayState = new DisplayState();
	private View titleBar;
	private View toolBar;
	private View fullScreenView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		String url = getIntent().getStringExtra("Url");
		titleBar = findViewById(R.id.html_title_bar);
		((TextView) titleBar).setText(url);
		toolBar = findViewById(R.id.html_tool_bar);
		fullScreenView = findViewById(R.id.html_full_screen);
		ImgTxtButton fullScreenButton = (ImgTxtButton) findViewById(R.id.html_full_screen_button);
		fullScreenButton.setText(getString(R.string.full_screen));
		fullScreenButton.setImageResource(R.drawable.full_screen);
		fullScreenButton.setOnClickListener(new FullScreenListener(this));
		WebView webView = (WebView) findViewById(R.id.html_web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		webView.loadUrl(url);
	}

	public static View getTitleBar(HtmlModeActivity activity)
	{
		return activity.titleBar;
	}

	public static View getToolBar(HtmlModeActivity activity)
	{
		return activity.toolBar;
	}

	public static View getFullScreenView(HtmlModeActivity activity)
	{
		return activity.fullScreenView;
	}
}
