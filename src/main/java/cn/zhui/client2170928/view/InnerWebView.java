/*
 * Shows a web page inside the host activity and registers itself with that activity. The
 * constructor inflates the layout and wires the back and forward buttons. It also attaches a web
 * view client, a chrome client and a touch listener, each given this view, then hands the view to
 * the activity as content, refresh action, load action and result handler. The static accessors
 * expose the private state to code holding a reference to the view: web view, history stack, page
 * title, upload callback and bars. onUpdate loads the resolved URL the first time and reloads
 * after that.
 */
package cn.zhui.client2170928.view;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ImgTxtButton;
import unnamed.ActionItem;
import unnamed.BackButtonListener;
import unnamed.FileChooserResultListener;
import unnamed.ForwardButtonListener;
import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;
import unnamed.LoadAction;
import unnamed.ReloadCallback;
import unnamed.ServerConfig;
import unnamed.UploadChromeClient;
import unnamed.WebViewTouchListener;

/**
 * Page kind 10: the web page at the action's URL (one starting with "/" is on the server), with
 * back and forward buttons. A page with a viewMode opens full screen; outside viewMode 1 a touch
 * brings the bars back.
 */
public class InnerWebView extends RelativeLayout implements LoadAction
{
	public float touchDownX;
	public float touchMoveX;
	private BaseActivity activity;
	private WebView webView;
	private ImgTxtButton backButton;
	private View toolBar;
	private View fullScreenButton;
	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that
	 * builds this view.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Shared history, returned by both getHistoryStack and getBackStack.
	 */
	private Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	private String pageTitle;
	private String url;
	/**
	 * Kept between setUploadCallback and getUploadCallback; starts null.
	 */
	private ValueCallback<Uri> uploadCallback;

	public InnerWebView(BaseActivity activity, String json)
	{
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.inner_web_view, this);
		webView = (WebView) findViewById(R.id.web_view);
		toolBar = findViewById(R.id.web_tool_bar);
		fullScreenButton = findViewById(R.id.web_full_screen);
		backButton = (ImgTxtButton) findViewById(R.id.web_back);
		backButton.setText(activity.getString(R.string.back));
		backButton.setImageResource(R.drawable.web_back_off);
		backButton.setOnClickListener(new BackButtonListener(this));
		ImgTxtButton forwardButton = (ImgTxtButton) findViewById(R.id.web_forward);
		forwardButton.setText(activity.getString(R.string.web_forward));
		forwardButton.setImageResource(R.drawable.web_forward);
		forwardButton.setOnClickListener(new ForwardButtonListener(this));
		// The cookie sync manager must be created before any CookieSyncManager.getInstance call,
		// so it is set up here before the first page load.
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// Network images are not loaded while this stays true; something must set it back to false
		// for them to appear.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new UploadChromeClient(this));
		// The page comes from the activity's current action item, so that item must be set before
		// this view is built.
		ActionItem item = activity.actionItem;
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		url = item.sourceId.startsWith("/") ? ServerConfig.getServerUrl(activity, item.sourceId) : item.sourceId;
		// viewMode 0 keeps both bars. Any other value hides them, and only values other than 1
		// (for example 2) also show the full-screen button.
		if (item.viewMode != 0)
		{
			getTitleBar(this).setVisibility(GONE);
			toolBar.setVisibility(GONE);
			if (item.viewMode != 1)
				fullScreenButton.setVisibility(VISIBLE);
		}
		activity.showContent(this);
		activity.setRefreshAction(new ReloadCallback(this));
		activity.setLoadAction(this);
		activity.setActivityResultHandler(new FileChooserResultListener(this));
	}

	/** Loads the page, or reloads the one shown. */
	public void onUpdate()
	{
		// getUrl is null until the first load starts, so the first call loads url and later calls
		// reload whatever page is shown, which may differ after navigation.
		if (webView.getUrl() == null)
			webView.loadUrl(url);
		else
			webView.reload();
	}

	public static Handler getUiHandler(InnerWebView view)
	{
		return view.uiHandler;
	}

	public static Stack<HistoryEntry> getHistoryStack(InnerWebView view)
	{
		return view.historyStack;
	}

	public static Stack<HistoryEntry> getBackStack(InnerWebView view)
	{
		// Returns the same stack object as getHistoryStack.
		return view.historyStack;
	}

	public static String getPageTitle(InnerWebView view)
	{
		return view.pageTitle;
	}

	public static void setPageTitle(InnerWebView view, String title)
	{
		view.pageTitle = title;
	}

	public static BaseActivity getHostActivity(InnerWebView view)
	{
		return view.activity;
	}

	public static WebView getWebView(InnerWebView view)
	{
		return view.webView;
	}

	public static ImgTxtButton getBackButton(InnerWebView view)
	{
		return view.backButton;
	}

	public static ValueCallback<Uri> getUploadCallback(InnerWebView view)
	{
		return view.uploadCallback;
	}

	public static void setUploadCallback(InnerWebView view, ValueCallback<Uri> callback)
	{
		view.uploadCallback = callback;
	}

	public static View getFullScreenButton(InnerWebView view)
	{
		return view.fullScreenButton;
	}

	/** The host's title bar. */
	public static View getTitleBar(InnerWebView view)
	{
		// Looked up in the activity on every call, so it follows whatever layout the activity has
		// at that moment.
		return view.activity.findViewById(R.id.title_bar);
	}

	public static View getToolBar(InnerWebView view)
	{
		return view.toolBar;
	}
}
