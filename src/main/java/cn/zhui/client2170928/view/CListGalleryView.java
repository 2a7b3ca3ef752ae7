/*
 * Lays out the gallery page as an 80dp nav list beside a Gallery, and keeps the paging state that
 * outside tasks read and write through static accessors. reload resets to page 1 with reset set,
 * shows the dialog and runs the GalleryLoadTask on a new thread. selectItem only records the
 * choice, so a load has to follow for its pictures to come. One GalleryPageCallback serves as both
 * the load and the refresh action.
 */
package cn.zhui.client2170928.view;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.GalleryListAdapter;
import unnamed.GalleryLoadTask;
import unnamed.GalleryPageCallback;
import unnamed.ImageItem;
import unnamed.ListPage;
import unnamed.ListRequest;
import unnamed.ResourceUtil;

/** The gallery page (page kind 6): the action's pictures in a Gallery, with the page's nav items on the left. */
public class CListGalleryView extends LinearLayout
{
	private BaseActivity activity;
	private ListRequest request;
	/**
	 * Pages count from 1.
	 */
	private int page = 1;
	private boolean reset;
	private ListPage data;
	private String extra = "";
	/**
	 * -1 means no nav item is selected; indexOf also gives -1 for an item not listed.
	 */
	private int selectedIndex = -1;
	private int imageWidth;
	private int imageHeight;
	/**
	 * Created on the thread that builds the view, so work posted to it runs there.
	 */
	private Handler uiHandler = new Handler();
	private ProgressDialog progressDialog;
	private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
	private ArrayList<ActionItem> navItems = new ArrayList<ActionItem>();
	private ListView navList;
	private Gallery gallery;
	private GalleryLoadTask loader;

	public CListGalleryView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		request = new ListRequest(activity.actionItem);
		setGravity(Gravity.CENTER_VERTICAL);
		int navWidth = ResourceUtil.dipToPx(activity, 80);
		// Three quarters of the width left after the nav list, and a 4:3 height. Screen 480px, nav
		// 120px: (480-120)*3/4 = 270 wide, 270*3/4 = 202 high (integer division).
		imageWidth = (activity.screenWidth - navWidth) * 3 / 4;
		imageHeight = imageWidth * 3 / 4;
		navList = new ListView(activity);
		navList.setVisibility(GONE);
		addView(navList, new LayoutParams(navWidth, LayoutParams.MATCH_PARENT));
		gallery = new Gallery(activity);
		// Zero width with weight 1 gives the gallery all the remaining width.
		addView(gallery, new LayoutParams(0, imageHeight, 1));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.hold_on));
		loader = new GalleryLoadTask(this);
		GalleryPageCallback callback = new GalleryPageCallback(this);
		activity.setLoadAction(callback);
		activity.setRefreshAction(callback);
		activity.showContent(this);
	}

	/** Lists the nav items afresh; the list shows only when there are some. */
	public void setNavItems(ArrayList items)
	{
		navItems = items;
		navList.setAdapter(new GalleryListAdapter(this, items));
		// The list is shown only when it has items.
		navList.setVisibility(items.size() > 0 ? VISIBLE : GONE);
	}

	/** Selects a nav item: its pictures are asked for, from the top. */
	public static void selectItem(CListGalleryView view, ActionItem item)
	{
		view.selectedIndex = view.navItems.indexOf(item);
		// The nav item's encoded action id goes into the extra query part.
		view.extra = "&NavID=" + AppUtil.encode(item.actionId);
		// Clearing the item id makes the next load ask from the top.
		view.request.itemId = "";
	}

	/** Loads page 1 again, replacing the pictures shown. */
	public static void reload(CListGalleryView view)
	{
		view.page = 1;
		view.reset = true;
		view.progressDialog.show();
		// The load runs off the UI thread.
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(CListGalleryView view)
	{
		return view.activity;
	}

	public static ListRequest getRequest(CListGalleryView view)
	{
		return view.request;
	}

	public static int getPage(CListGalleryView view)
	{
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page)
	{
		view.page = page;
	}

	public static void setReset(CListGalleryView view, boolean reset)
	{
		view.reset = reset;
	}

	public static boolean isReset(CListGalleryView view)
	{
		return view.reset;
	}

	public static void setData(CListGalleryView view, ListPage data)
	{
		view.data = data;
	}

	public static ListPage getData(CListGalleryView view)
	{
		return view.data;
	}

	public static String getExtra(CListGalleryView view)
	{
		return view.extra;
	}

	public static int getSelectedIndex(CListGalleryView view)
	{
		return view.selectedIndex;
	}

	public static int getImageWidth(CListGalleryView view)
	{
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view)
	{
		return view.imageHeight;
	}

	public static Handler getUiHandler(CListGalleryView view)
	{
		return view.uiHandler;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view)
	{
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, ProgressDialog dialog)
	{
		view.progressDialog = dialog;
	}

	public static Gallery getGallery(CListGalleryView view)
	{
		return view.gallery;
	}

	public static ArrayList<ImageItem> getImageItems(CListGalleryView view)
	{
		return view.imageItems;
	}

	public static GalleryLoadTask getLoader(CListGalleryView view)
	{
		return view.loader;
	}
}
