package cn.zhui.client2170928.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ActionItem;
import unnamed.ListDataUpdater;
import unnamed.ListItemClickListener;
import unnamed.ListLoadCallback;
import unnamed.ListLoader;
import unnamed.ListModel;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.UiCallback;

/**
 * The card list page: the server's list of the page's action, 50 entries a page, the next page
 * loaded when the last row scrolls into view.
 */
public class CListView extends FrameLayout
{
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private ListLoader loader;
	private ListModel model = new ListModel();
	private String query;
	private String category = "";
	private int pageIndex = 1;
	private int pageCount;
	private ArrayList mainItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	/** Whether the load replaces the rows (true) or adds a page to them (false). */
	private boolean refreshing;
	/** A request is in flight. */
	private boolean requesting;
	/** A load is started but its request not yet made. */
	private boolean pending;
	private int lastVisibleItem = -1;

	public CListView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		query = activity.actionItem.toParamString();
		loader = new ListLoader(this);
		listView = new ListView(activity);
		listView.setOnScrollListener(new ListScrollListener(this));
		addView(listView);
		activity.showContent(this);
		activity.setLoadAction(new ListLoadCallback(this));
		activity.setRefreshAction(new ListRefreshCallback(this));
	}

	/** Sets up an empty list afresh with the page's actions. */
	public void setData(ArrayList actions)
	{
		lastVisibleItem = -1;
		setActions(this, actions);
	}

	/** Offers the result's actions, then a retry unless it says not to, then cancel. */
	public void showResult(Context context, UiCallback result)
	{
		ArrayList<CharSequence> names = new ArrayList<CharSequence>();
		for (ActionItem item : result.actions)
			names.add(item.title);
		if (!result.noRetry)
			names.add(context.getString(R.string.alert_dialog_retry));
		names.add(context.getString(R.string.Cancel));
		CharSequence[] items = names.toArray(new CharSequence[names.size()]);
		new AlertDialog.Builder(context).setTitle(result.title).setItems(items, new ListItemClickListener(this, result, context, items)).show();
	}

	/** Loads the first page again, replacing the rows. */
	public static void loadData(CListView view, Context context)
	{
		view.pageIndex = 1;
		view.refreshing = true;
		view.pending = true;
		new Thread(view.loader).start();
	}

	/** Moves on to the next page before its load starts. */
	public static void prepareLoad(CListView view)
	{
		view.pageIndex++;
		view.pending = true;
	}

	/** Called on the loader's thread when a page has arrived: shows it on the UI thread. */
	public static void onLoaded(CListView view)
	{
		view.pageCount = view.model.paging.total;
		view.handler.post(new ListDataUpdater(view));
	}

	public static void setActions(CListView view, ArrayList actions)
	{
		view.activity.setTitleBar(null, actions);
	}

	public static BaseActivity getActivity(CListView view)
	{
		return view.activity;
	}

	public static Handler getHandler(CListView view)
	{
		return view.handler;
	}

	public static ListView getListView(CListView view)
	{
		return view.listView;
	}

	public static ListLoader getLoader(CListView view)
	{
		return view.loader;
	}

	public static ListModel getModel(CListView view)
	{
		return view.model;
	}

	public static void setModel(CListView view, ListModel model)
	{
		view.model = model;
	}

	public static String getQuery(CListView view)
	{
		return view.query;
	}

	public static String getCategory(CListView view)
	{
		return view.category;
	}

	public static int getPageIndex(CListView view)
	{
		return view.pageIndex;
	}

	public static int getPageCount(CListView view)
	{
		return view.pageCount;
	}

	public static ArrayList getMainItems(CListView view)
	{
		return view.mainItems;
	}

	public static ArrayList getImageItems(CListView view)
	{
		return view.imageItems;
	}

	public static boolean isRefreshing(CListView view)
	{
		return view.refreshing;
	}

	public static void setLoading(CListView view, boolean refreshing)
	{
		view.refreshing = refreshing;
	}

	public static void setRequesting(CListView view, boolean requesting)
	{
		view.requesting = requesting;
	}

	public static void setPending(CListView view, boolean pending)
	{
		view.pending = pending;
	}

	/** Whether a page is on its way. */
	public static boolean isLoadingMore(CListView view)
	{
		return view.requesting || view.pending;
	}

	public static int getLastVisibleItem(CListView view)
	{
		return view.lastVisibleItem;
	}

	public static void setLastVisibleItem(CListView view, int item)
	{
		view.lastVisibleItem = item;
	}
}
