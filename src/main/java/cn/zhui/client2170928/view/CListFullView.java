package cn.zhui.client2170928.view;

import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.FullListAdapter;
import unnamed.FullListLoader;
import unnamed.ListModel;

/**
 * The full list page: the first entries of the server's list as a summary, and a last row that
 * loads and shows the whole list.
 */
public class CListFullView extends FrameLayout
{
	private BaseActivity activity;
	private FullListAdapter adapter;
	private FullListLoader loadTask;
	private ArrayList items = new ArrayList();
	private int total;
	/** Whether the last row offers the summary and "show all" (true) or shows the loading view (false). */
	private boolean expanded = true;

	public CListFullView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		loadTask = new FullListLoader(this);
		adapter = new FullListAdapter(this, activity);
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		addView(list);
		activity.showContent(this);
		activity.setLoadAction(loadTask);
	}

	/** Shows the entries that the load task brought (null when it failed). */
	public void showList(ListModel model)
	{
		expanded = true;
		if (model == null || !model.page.success)
			Toast.makeText(activity, model == null ? activity.getString(R.string.network_error) : model.page.message, Toast.LENGTH_LONG).show();
		else
		{
			items.clear();
			items.addAll(model.maps);
			total = model.paging.count;
			activity.bindData(model.page);
		}
		refreshList(this);
	}

	public static void refreshList(CListFullView view)
	{
		view.adapter.notifyDataSetChanged();
	}

	public static void setExpanded(CListFullView view, boolean expanded)
	{
		view.expanded = expanded;
	}

	public static boolean isExpanded(CListFullView view)
	{
		return view.expanded;
	}

	public static FullListLoader getLoadTask(CListFullView view)
	{
		return view.loadTask;
	}

	public static BaseActivity getActivity(CListFullView view)
	{
		return view.activity;
	}

	public static ArrayList getItems(CListFullView view)
	{
		return view.items;
	}

	public static int getTotal(CListFullView view)
	{
		return view.total;
	}
}
