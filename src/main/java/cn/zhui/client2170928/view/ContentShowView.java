/*
 * Shows pages given as JSON strings and keeps every page shown in a stack, so going back parses
 * the earlier JSON again rather than restoring old views. pushPage adds a page and shows it,
 * showPreviousPage drops the top page and shows the new top, and showPage rebuilds the title, the
 * text, the next button and both image strips from the JSON. The drag and swipe listeners attached
 * in the constructor share the touch state and the panels through static accessors.
 */
package cn.zhui.client2170928.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.ContentDragListener;
import unnamed.ContentNextClickListener;
import unnamed.ContentSwipeListener;
import unnamed.ResourceUtil;
import unnamed.UiCallback;

/**
 * A content page (pageType 2): the text panel and the thumb panel side by side, dragged up and
 * down together, and the expanded view of the images. Pages followed from it stack up; a tap on
 * the text goes back one.
 */
public class ContentShowView extends RelativeLayout
{
	private final BaseActivity activity;
	/**
	 * The raw JSON of each page shown, oldest first; the last entry is the page on screen.
	 */
	private final ArrayList<String> pageStack = new ArrayList<String>();
	private final View contentPanel;
	private final LinearLayout thumbPanel;
	private final View expandedView;
	private int lastTouchY;
	private boolean touching;
	private boolean moved;

	public ContentShowView(BaseActivity activity, String json)
	{
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.content_show, this);
		contentPanel = findViewById(R.id.content_panel);
		thumbPanel = (LinearLayout) findViewById(R.id.thumb_panel);
		expandedView = findViewById(R.id.content_expanded);
		contentPanel.setOnTouchListener(new ContentDragListener(this));
		thumbPanel.setOnTouchListener(new ContentSwipeListener(this, activity.actionItem));
		activity.showContent(this);
		pushPage(json);
	}

	/** Shows a page the server answered, above the ones shown before. */
	public void pushPage(String json)
	{
		pageStack.add(json);
		showPage(json);
	}

	public void showPreviousPage()
	{
		// Needs at least two pages on the stack: the top one is removed and the one beneath it is
		// rebuilt from its JSON.
		pageStack.remove(pageStack.size() - 1);
		showPage(pageStack.get(pageStack.size() - 1));
	}

	private void showPage(String json)
	{
		try
		{
			JSONObject page = new JSONObject(json);
			// The status object goes to the activity first; when the key is missing, the
			// UiCallback is given null.
			activity.bindData(new UiCallback(page.optJSONObject("status")));
			((TextView) findViewById(R.id.content_title)).setText(page.optString("title"));
			((TextView) findViewById(R.id.content_text)).setText(page.optString("text"));
			Button next = (Button) findViewById(R.id.content_next);
			JSONObject nextPage = page.optJSONObject("next");
			// Without a next object the button is hidden; the listener from an earlier page stays
			// attached, but the button can't be tapped.
			next.setVisibility(nextPage == null ? View.GONE : View.VISIBLE);
			if (nextPage != null)
			{
				next.setText(nextPage.optString("title"));
				next.setOnClickListener(new ContentNextClickListener(this, new ActionItem(nextPage)));
			}
			LinearLayout images = (LinearLayout) findViewById(R.id.content_images);
			// Both strips are emptied first, so the previous page's images don't stay beside the
			// new ones.
			thumbPanel.removeAllViews();
			images.removeAllViews();
			JSONArray urls = page.optJSONArray("images");
			int thumb = ResourceUtil.dipToPx(activity, 64);
			// A missing images array leaves both strips empty.
			for (int i = 0; urls != null && i < urls.length(); i++)
			{
				ImageView view = new ImageView(activity);
				// Each URL gives a square thumbnail 64 dp on each side.
				activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(activity, urls.getString(i), thumb, thumb), view, activity.defaultImage, 0, 0, null, 0);
				thumbPanel.addView(view, new LinearLayout.LayoutParams(thumb, thumb));
				view = new ImageView(activity);
				view.setAdjustViewBounds(true);
				// The full-width image is requested at a 4:3 size: a screen width of 720 px asks
				// for 720 by 540.
				activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(activity, urls.getString(i), activity.screenWidth, activity.screenWidth * 3 / 4), view, activity.defaultImage, 0, 0, null, 0);
				images.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
		catch (Exception e)
		{
			// A parse or URL failure is only logged; whatever was set before the failure stays on
			// screen, and the stack keeps the JSON.
			AppUtil.log("ContentShowView", String.valueOf(e));
		}
	}

	public static void setLastTouchY(ContentShowView view, int y)
	{
		view.lastTouchY = y;
	}

	public static int getLastTouchY(ContentShowView view)
	{
		return view.lastTouchY;
	}

	public static void setTouching(ContentShowView view, boolean touching)
	{
		view.touching = touching;
	}

	public static boolean isTouching(ContentShowView view)
	{
		return view.touching;
	}

	public static void setMoved(ContentShowView view, boolean moved)
	{
		view.moved = moved;
	}

	public static boolean hasMoved(ContentShowView view)
	{
		return view.moved;
	}

	public static View getContentPanel(ContentShowView view)
	{
		return view.contentPanel;
	}

	public static View getThumbPanel(ContentShowView view)
	{
		return view.thumbPanel;
	}

	public static View getExpandedView(ContentShowView view)
	{
		return view.expandedView;
	}

	/** The lowest the panels may be dragged: the bottom of the page. */
	public static int getMaxBottom(ContentShowView view)
	{
		// Uses the page's current height, which is 0 before layout.
		return view.getHeight();
	}

	public static ArrayList<String> getPageStack(ContentShowView view)
	{
		return view.pageStack;
	}

	public static Activity getHostActivity(ContentShowView view)
	{
		return view.activity;
	}
}
