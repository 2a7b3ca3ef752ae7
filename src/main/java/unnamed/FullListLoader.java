package unnamed;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.view.CListFullView;

/**
 * Requests the full list page's entries and hands them to the page on the UI thread: the first 5
 * while the last row offers them as a summary, all of them once it was tapped. As the page's
 * LoadAction it loads the summary again.
 */
public final class FullListLoader implements Runnable, LoadAction
{
	private final CListFullView view;

	public FullListLoader(CListFullView view)
	{
		this.view = view;
	}

	public final void onUpdate()
	{
		new Thread(this).start();
	}

	public final void run()
	{
		BaseActivity activity = CListFullView.getActivity(view);
		ListModel model = null;
		try
		{
			model = AppUtil.requestList(activity, activity.actionItem.toParamString(), "", 1, CListFullView.isExpanded(view) ? 5 : CListFullView.getTotal(view), "");
		}
		catch (Exception e)
		{
			AppUtil.log("FullListLoader", String.valueOf(e));
		}
		final ListModel result = model;
		view.post(new Runnable()
		{
			public void run()
			{
				view.showList(result);
			}
		});
	}
}
