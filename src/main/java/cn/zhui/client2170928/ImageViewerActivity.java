/*
 * Loads the server's photo View page for the "SourceID" extra into a WebView with its own web,
 * chrome and touch clients. It also sets up a close button, a bar toggle button and a grid bar of
 * two actions, types 100 and 105, shown through ImageViewerAdapter. The controller wraps that bar
 * and is public, and the listeners get this activity. getImageUrl builds the matching Image URL,
 * which other screens use to show the picture alone.
 */
package cn.zhui.client2170928;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.FinishClickListener;
import unnamed.ImageViewerAdapter;
import unnamed.ImageViewerButtonListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerController;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.ServerConfig;

/** Shows the server's image page for the "SourceID" extra, with a bar to go home or save the picture. */
public class ImageViewerActivity extends BaseActivity
{
	public ImageViewerController controller;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Replaces the layout that super.onCreate set, so the base title and menu bar views are
		// not on screen here.
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		WebView web = (WebView) findViewById(R.id.image_web);
		web.setWebViewClient(new ImageViewerWebClient(this));
		web.setWebChromeClient(new ImageViewerChromeClient(this));
		web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		// The id goes through AppUtil.encode before it joins the query, and the common parameters
		// are appended straight after it.
		web.loadUrl(ServerConfig.getServerUrl(this, "/photo/View." + ServerConfig.extension + "?SourceID=" + AppUtil.encode(sourceId)) + ServerConfig.getCommonParams(this));
		findViewById(R.id.btn_close).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.btn_bar).setOnClickListener(new ImageViewerButtonListener(this));
		GridView bar = (GridView) findViewById(R.id.image_bar);
		controller = new ImageViewerController(bar);
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		ActionItem home = new ActionItem();
		// Only the action type is set on each item; title and id stay at their defaults.
		home.actionType = 100;
		items.add(home);
		ActionItem save = new ActionItem();
		save.actionType = 105;
		items.add(save);
		bar.setAdapter(new ImageViewerAdapter(this, this, items));
		bar.setOnTouchListener(new ImageViewerTouchListener(this));
	}

	public static String getSourceId(ImageViewerActivity activity)
	{
		return activity.sourceId;
	}

	/** The picture of a source id on the server. */
	public static String getImageUrl(Context context, String sourceId)
	{
		return ServerConfig.getServerUrl(context, "/photo/Image." + ServerConfig.extension + "?SourceID=" + AppUtil.encode(sourceId)) + ServerConfig.getCommonParams(context);
	}
}
