/*
 * Hosts one page inside a shared frame. onCreate wires the back, refresh and menu buttons and
 * reads the ActionItem and InnerItem extras. It then builds the page from ready page data, from a
 * form list, or from the item's page type. showContent swaps the frame's single child. The
 * set...Action methods store hooks that the lifecycle callbacks and reloads call when set.
 * setTitleBar fills the menu bar with a page's actions followed by the group's other actions, and
 * results of request 60234 close or reload the page.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.zhui.client2170928.component.ImgTxtButton;
import cn.zhui.client2170928.component.LayoutRelative;
import cn.zhui.client2170928.component.ModulePageLayout;
import cn.zhui.client2170928.view.BaseMenuBar;
import cn.zhui.client2170928.view.ContentShowView;
import cn.zhui.client2170928.view.CShakeView;
import cn.zhui.client2170928.view.InnerWebView;
import cn.zhui.client2170928.view.CListGalleryView;
import cn.zhui.client2170928.view.CListGridView;
import cn.zhui.client2170928.view.CListMapView;
import cn.zhui.client2170928.view.CListFullView;
import cn.zhui.client2170928.view.CListGridImgTxtView;
import cn.zhui.client2170928.view.CListView;
import cn.zhui.client2170928.view.ActionView;
import cn.zhui.client2170928.view.BaseMenuBar;
import cn.zhui.client2170928.view.CommodityDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultHandler;
import unnamed.AppUtil;
import unnamed.BaseActivityWrapper;
import unnamed.DestroyAction;
import unnamed.DialogRequest;
import unnamed.ImageLoader;
import unnamed.LoadAction;
import unnamed.MenuActionClickListener;
import unnamed.MenuBarClickListener;
import unnamed.RefreshAction;
import unnamed.SaveStateAction;
import unnamed.UiCallback;

/**
 * The page host: a title bar, the page that the started ActionItem names (or the page data it is
 * handed), and a menu bar of the page's actions. A rightward swipe closes it.
 */
public class BaseActivity extends Activity implements LayoutRelative.SwipeListener
{
	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	public int screenWidth;
	public LayoutRelative slidingLayout;
	public BaseMenuBar menuBar;
	/**
	 * The ActionItem extra. When the intent has none it is null, the title keeps its layout text
	 * and no group actions are kept.
	 */
	public ActionItem actionItem;
	/** Whether the page is in front (resumed and not yet paused). */
	public boolean inFront;
	private TextView titleView;
	/** The group's or item's other actions, kept in the menu bar beside the page's own. */
	private ArrayList<ActionItem> groupActions = new ArrayList<ActionItem>();
	/**
	 * Hidden until setTitleBar has at least one action to show.
	 */
	private View menuButton;
	private FrameLayout contentFrame;
	/**
	 * The hooks below are set by the hosted page; each stays null until set, and each caller
	 * checks for null first.
	 */
	private RefreshAction refreshAction;
	private LoadAction loadAction;
	private DestroyAction destroyAction;
	private SaveStateAction saveStateAction;
	private ActivityResultHandler activityResultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below.
		setContentView(R.layout.base);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		slidingLayout = (LayoutRelative) findViewById(R.id.sliding_layout);
		// A swipe on the sliding layout reaches onSwipe, which finishes like the back button.
		slidingLayout.setSwipeListener(this);
		titleView = (TextView) findViewById(R.id.title_text);
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
		menuButton = findViewById(R.id.btn_menu);
		menuButton.setOnClickListener(new MenuBarClickListener(menuBar));
		menuButton.setVisibility(View.GONE);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
		findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				new BaseActivityWrapper(BaseActivity.this).performAction();
			}
		});
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		DialogRequest request = (DialogRequest) intent.getSerializableExtra("InnerItem");
		if (actionItem != null)
		{
			// Group actions are only kept when both the item and the request are given;
			// otherActions compares against actionItem, so it needs the item.
			if (request != null)
				groupActions = otherActions(request.getActions());
			// When no request was given the list is empty, so setTitleBar sets only the title and
			// returns before touching the menu.
			setTitleBar(actionItem.title, groupActions);
		}
		// Precedence: ready page data first, then a form list (page type 3 with no data), then the
		// item's own page type. With none of these no page is built.
		if (intent.hasExtra("PageData"))
			openPage(intent.getStringExtra("PageData"));
		else if (intent.hasExtra("ApiFormShowList"))
			createPage(3, null);
		else if (actionItem != null)
			createPage(actionItem.pageType, null);
	}

	/** The group's or item's actions other than the one this page shows. */
	private ArrayList<ActionItem> otherActions(ArrayList<ActionItem> actions)
	{
		// Keeps order and drops every item sharing this page's actionId; for example A, B, C with
		// this page being B gives A, C.
		ArrayList<ActionItem> others = new ArrayList<ActionItem>();
		for (ActionItem item : actions)
			if (!item.actionId.equals(actionItem.actionId))
				others.add(item);
		return others;
	}

	/** Shows a page that the server answered, as its pageType names it. */
	public void openPage(String json)
	{
		try
		{
			// The status object sets the title bar before the page is built.
			JSONObject page = new JSONObject(json);
			bindData(new UiCallback(page.optJSONObject("status")));
			// A missing pageType reads as 0, which reaches the default case and builds nothing.
			createPage(page.optInt("pageType"), json);
		}
		catch (Exception e)
		{
			// A parse or build failure is only logged, and the page stays as it was.
			AppUtil.log("BaseActivity", String.valueOf(e));
		}
	}

	/** Builds the page of a kind, from its data when given, and starts its load. */
	protected void createPage(int pageType, String json)
	{
		// Nothing keeps the constructed object here. Types 2, 10, 1 and 3 get the JSON, which is
		// null when the build comes from a page type alone, and unknown types build nothing.
		switch (pageType)
		{
		case 2:
			new ContentShowView(this, json);
			break;
		case 12:
			new CShakeView(this);
			break;
		case 10:
			new InnerWebView(this, json);
			break;
		case 5:
			new CListGridView(this);
			break;
		case 6:
			new CListGalleryView(this);
			break;
		case 9:
			new CListMapView(this);
			break;
		case 4:
			new CListView(this);
			break;
		case 7:
			new CListGridImgTxtView(this);
			break;
		case 8:
			new CListFullView(this);
			break;
		case 1:
			new ModulePageLayout(this, json);
			break;
		case 3:
			new ActionView(this, json);
			break;
		case 11:
			new CommodityDetailPageView(this);
			break;
		default:
			break;
		}
		// If a load hook has been set, for example by the page just built, it runs once here; with
		// none set nothing loads.
		if (loadAction != null)
			loadAction.onUpdate();
	}

	/** Sets the page's title, and its actions with the group's others in the menu bar when given. */
	public void setTitleBar(String title, ArrayList actions)
	{
		// A null or empty title leaves the current text.
		if (title != null && title.length() > 0)
			titleView.setText(title);
		// With no actions the menu bar and menu button keep their state, so a title can change
		// without clearing the menu.
		if (actions == null || actions.size() == 0)
			return;
		menuBar.removeAllViews();
		ArrayList all = new ArrayList(actions);
		// The identity check keeps the group's actions from being added twice when the group list
		// itself is passed, as onCreate does. Page actions [X] with group [A, C] give X, A, C.
		if (actions != groupActions)
			all.addAll(groupActions);
		for (Object o : all)
		{
			ActionItem item = (ActionItem) o;
			ImgTxtButton button = new ImgTxtButton(this);
			button.setText(item.title);
			button.setOnClickListener(new MenuActionClickListener(this, item));
			// Zero width with weight 1 spreads the buttons evenly across the bar.
			menuBar.addView(button, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		menuButton.setVisibility(View.VISIBLE);
	}

	/** Applies a loaded page's title and actions. */
	public void bindData(UiCallback page)
	{
		if (page != null)
			setTitleBar(page.title, page.actions);
	}

	public void showContent(View view)
	{
		// Only one page view is shown at a time; a later call replaces the earlier view and fills
		// the whole frame.
		contentFrame.removeAllViews();
		contentFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Loads the page again. */
	public void performAction()
	{
		if (loadAction != null)
			loadAction.onUpdate();
	}

	public void fetchData(String apiUrl, String key)
	{
		// The launcher takes the key before the URL, the reverse of this method's order.
		ActionLauncher.fetchData(this, key, apiUrl);
	}

	public void setRefreshAction(RefreshAction action)
	{
		refreshAction = action;
	}

	public void setLoadAction(LoadAction action)
	{
		loadAction = action;
	}

	public void setDestroyAction(DestroyAction action)
	{
		destroyAction = action;
	}

	public void setSaveStateAction(SaveStateAction action)
	{
		saveStateAction = action;
	}

	public void setActivityResultHandler(ActivityResultHandler handler)
	{
		activityResultHandler = handler;
	}

	public void onSwipe()
	{
		finish();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		inFront = true;
		// The refresh hook runs on every resume, including the first one right after onCreate.
		if (refreshAction != null)
			refreshAction.onRefresh();
	}

	@Override
	protected void onPause()
	{
		inFront = false;
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (saveStateAction != null)
			saveStateAction.onSaveState(outState);
	}

	@Override
	protected void onDestroy()
	{
		// The page's destroy hook runs before the superclass teardown.
		if (destroyAction != null)
			destroyAction.onDestroy();
		super.onDestroy();
	}

	/**
	 * A page's own requests go to its handler. An action's answer (request 60234): 1 closes the
	 * page, 2 loads it again, 6 closes it and asks the page below to load again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Other requests go to the handler when one is set.
		if (requestCode != 60234)
		{
			if (activityResultHandler != null)
				activityResultHandler.onActivityResult(requestCode, resultCode, data);
			return;
		}
		// Any other result code, for example RESULT_OK (-1), does nothing.
		if (resultCode == 1)
			finish();
		else if (resultCode == 2)
			performAction();
		else if (resultCode == 6)
		{
			// Passing 2 back makes the page below, if it started this one with request 60234, run
			// its own performAction.
			setResult(2);
			finish();
		}
	}
}
