/*
 * Lays out the grid page: an 80dp nav list beside a three-column GridView, keeping paging state
 * that outside tasks reach through static accessors. reload resets to page 1 with reset set, shows
 * the dialog and runs the GridLoadTask on a new thread. onDataLoaded posts a GridDataUpdater to
 * uiHandler so that update runs on the view's thread. showStatus turns a failed load into a dialog
 * of choices. updateNavItems merges new nav items by actionId, and one GridPageCallback serves as
 * both the load and the refresh action.
 */
package cn.zhui.client2170928.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.GridLoadTask;
import unnamed.GridNavAdapter;
import unnamed.GridPageCallback;
import unnamed.GridScrollListener;
import unnamed.GridStatusClickListener;
import unnamed.ImageItem;
import unnamed.ListPage;
import unnamed.ListRequest;
import unnamed.MapItem;
import unnamed.ResourceUtil;
import unnamed.UiCallback;

/**
 * The grid page (page kind 5): the action's items as square cells, map items or image thumbnails,
 * loaded a page at a time, with the page's nav items listed on the left.
 */
public class CListGridView extends LinearLayout
{
	private BaseActivity activity;
	private ListRequest request;
	private int page = 1;
	private boolean reset;
	private boolean loading;
	/**
	 * Starts true; here it is only ever set from outside.
	 */
	private boolean firstLoad = true;
	private ListPage data;
	private String extra = "";
	/**
	 * -1 means no nav item is selected.
	 */
	private int selectedIndex = -1;
	private int cellSize;
	private Handler uiHandler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * Map items and image items are kept apart; which one a page fills is up to the loader.
	 */
	private ArrayList<MapItem> mapItems = new ArrayList<MapItem>();
	private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
	private ArrayList<ActionItem> navItems = new ArrayList<ActionItem>();
	private ListView navList;
	private GridView gridView;
	private GridLoadTask loader;

	public CListGridView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		request = new ListRequest(activity.actionItem);
		int navWidth = ResourceUtil.dipToPx(activity, 80);
		// A third of the width left after the nav list. Screen 480px, nav 120px: (480-120)/3 =
		// 120px per cell.
		cellSize = (activity.screenWidth - navWidth) / 3;
		navList = new ListView(activity);
		navList.setVisibility(GONE);
		addView(navList, new LayoutParams(navWidth, LayoutParams.MATCH_PARENT));
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(new GridScrollListener(this));
		// Zero width with weight 1 gives the grid all the remaining width.
		addView(gridView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.hold_on));
		loader = new GridLoadTask(this);
		GridPageCallback callback = new GridPageCallback(this);
		activity.setLoadAction(callback);
		activity.setRefreshAction(callback);
		activity.showContent(this);
	}

	/** Lists the nav items afresh; the list shows only when there are some. */
	public void setNavItems(ArrayList items)
	{
		navItems = items;
		navList.setAdapter(new GridNavAdapter(this, items));
		navList.setVisibility(items.size() > 0 ? VISIBLE : GONE);
	}

	/** Shows a failed load's message with its actions, retry (unless it says not to) and cancel. */
	public void showStatus(Context context, UiCallback status)
	{
		// Closing the dialog and clearing loading first lets a choice made here start a new load.
		progressDialog.dismiss();
		loading = false;
		int count = status.actions.size();
		// Actions first, then retry unless noRetry, then cancel last. With 1 action and retry
		// allowed: 3 labels, retry at 1 and cancel at 2; with noRetry: 2 labels, cancel at 1.
		CharSequence[] items = new CharSequence[status.noRetry ? count + 1 : count + 2];
		for (int i = 0; i < count; i++)
			items[i] = status.actions.get(i).title;
		if (!status.noRetry)
			items[count] = context.getString(R.string.alert_dialog_retry);
		items[items.length - 1] = context.getString(R.string.Cancel);
		new AlertDialog.Builder(context).setTitle(status.message).setItems(items, new GridStatusClickListener(this, status, context, items)).show();
	}

	/** Adds the nav items not listed yet. */
	public static void updateNavItems(CListGridView view, ArrayList<ActionItem> items)
	{
		// Items are compared by actionId, not identity; a repeat inside the new items is skipped
		// too, since its first copy is already in navItems.
		for (ActionItem item : items)
		{
			boolean listed = false;
			for (ActionItem old : view.navItems)
				listed = listed || old.actionId.equals(item.actionId);
			if (!listed)
				view.navItems.add(item);
		}
		// Before setNavItems has run there is no adapter to notify.
		if (view.navList.getAdapter() != null)
			((BaseAdapter) view.navList.getAdapter()).notifyDataSetChanged();
	}

	/** Selects a nav item: its items are asked for, from the top. */
	public static void selectItem(CListGridView view, ActionItem item)
	{
		// indexOf finds the item by equals; an item not listed gives -1.
		view.selectedIndex = view.navItems.indexOf(item);
		view.extra = "&NavID=" + AppUtil.encode(item.actionId);
		// Clearing the item id makes the next load ask from the top.
		view.request.itemId = "";
	}

	/** Loads page 1 again, replacing the items shown. */
	public static void reload(CListGridView view)
	{
		view.page = 1;
		view.reset = true;
		view.progressDialog.show();
		// The load runs off the UI thread.
		new Thread(view.loader).start();
	}

	public static void onDataLoaded(CListGridView view)
	{
		// Posted rather than run here, so it runs on the thread that created uiHandler, whatever
		// thread calls this.
		view.uiHandler.post(new unnamed.GridDataUpdater(view));
	}

	public static BaseActivity getActivity(CListGridView view)
	{
		return view.activity;
	}

	public static ListRequest getRequest(CListGridView view)
	{
		return view.request;
	}

	public static int getPage(CListGridView view)
	{
		return view.page;
	}

	public static void setPage(CListGridView view, int page)
	{
		view.page = page;
	}

	public static boolean isReset(CListGridView view)
	{
		return view.reset;
	}

	public static void setReset(CListGridView view, boolean reset)
	{
		view.reset = reset;
	}

	public static boolean isLoading(CListGridView view)
	{
		return view.loading;
	}

	public static void setLoading(CListGridView view, boolean loading)
	{
		view.loading = loading;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad)
	{
		view.firstLoad = firstLoad;
	}

	public static ListPage getData(CListGridView view)
	{
		return view.data;
	}

	public static void setData(CListGridView view, ListPage data)
	{
		view.data = data;
	}

	public static String getExtra(CListGridView view)
	{
		return view.extra;
	}

	public static int getSelectedIndex(CListGridView view)
	{
		return view.selectedIndex;
	}

	public static int getCellSize(CListGridView view)
	{
		return view.cellSize;
	}

	public static Handler getUiHandler(CListGridView view)
	{
		return view.uiHandler;
	}

	public static ProgressDialog getProgressDialog(CListGridView view)
	{
		return view.progressDialog;
	}

	public static ArrayList<MapItem> getMapItems(CListGridView view)
	{
		return view.mapItems;
	}

	public static ArrayList<ImageItem> getImageItems(CListGridView view)
	{
		return view.imageItems;
	}

	public static GridView getGridView(CListGridView view)
	{
		return view.gridView;
	}

	public static GridLoadTask getLoader(CListGridView view)
	{
		return view.loader;
	}
}
