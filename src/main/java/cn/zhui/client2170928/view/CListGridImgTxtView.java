package cn.zhui.client2170928.view;

import android.app.ProgressDialog;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ImgTxtAdapter;
import unnamed.ImgTxtLoadCallback;
import unnamed.ImgTxtLoader;
import unnamed.ImgTxtRefreshCallback;
import unnamed.ListModel;
import unnamed.ScrollLoadListener;
import unnamed.UiCallback;

/**
 * The image-text grid page: the server's pictures with their titles, the next page loaded when the
 * grid is scrolled to its end.
 */
public class CListGridImgTxtView extends FrameLayout
{
	private BaseActivity activity;
	private UiCallback data = new UiCallback();
	private ImgTxtLoader loader;
	private ProgressDialog progressDialog;
	private ArrayList items = new ArrayList();
	private ImgTxtAdapter adapter;
	private int page = 1;
	private int pageCount;
	private int lastFirstVisible = -1;
	private boolean loading;
	/** Whether the loaded page replaces the items (true) or is added to them (false). */
	private boolean reset;

	public CListGridImgTxtView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		loader = new ImgTxtLoader(this);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.waiting));
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		adapter = new ImgTxtAdapter(activity, items);
		grid.setAdapter(adapter);
		grid.setOnScrollListener(new ScrollLoadListener(this));
		addView(grid);
		activity.showContent(this);
		activity.setLoadAction(new ImgTxtLoadCallback(this));
		activity.setRefreshAction(new ImgTxtRefreshCallback(this));
	}

	/** Shows a page that the loader brought (null when it failed); a next page that failed is asked again on the next scroll. */
	public void showPage(ListModel model)
	{
		progressDialog.dismiss();
		loading = false;
		if (model == null || !model.page.success)
		{
			Toast.makeText(activity, model == null ? activity.getString(R.string.network_error) : model.page.message, Toast.LENGTH_LONG).show();
			if (!reset)
			{
				page--;
				lastFirstVisible = -1;
			}
			return;
		}
		data = model.page;
		pageCount = model.paging.total;
		if (reset)
			items.clear();
		items.addAll(model.images);
		adapter.notifyDataSetChanged();
		activity.bindData(data);
	}

	/** Loads the first page again, replacing the items. */
	public static void updateView(CListGridImgTxtView view)
	{
		view.page = 1;
		view.reset = true;
		view.lastFirstVisible = -1;
		view.loading = true;
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/** Moves on to the next page before its load starts. */
	public static void nextPage(CListGridImgTxtView view)
	{
		view.page++;
		view.loading = true;
	}

	public static BaseActivity getActivity(CListGridImgTxtView view)
	{
		return view.activity;
	}

	public static UiCallback getData(CListGridImgTxtView view)
	{
		return view.data;
	}

	public static ImgTxtLoader getLoader(CListGridImgTxtView view)
	{
		return view.loader;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view)
	{
		return view.progressDialog;
	}

	public static int getPage(CListGridImgTxtView view)
	{
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view)
	{
		return view.pageCount;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view)
	{
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int position)
	{
		view.lastFirstVisible = position;
	}

	public static boolean isLoading(CListGridImgTxtView view)
	{
		return view.loading;
	}

	public static void setReset(CListGridImgTxtView view, boolean reset)
	{
		view.reset = reset;
	}
}
