package unnamed;

import cn.zhui.client2170928.view.CListGridView;

/** The grid page's hooks: a load starts again from page 1; a return shows the page's title and actions again. */
public final class GridPageCallback implements LoadAction, RefreshAction
{
	private CListGridView view;

	public GridPageCallback(CListGridView view)
	{
		this.view = view;
	}

	@Override
	public final void onUpdate()
	{
		CListGridView.reload(view);
	}

	@Override
	public final void onRefresh()
	{
		if (CListGridView.getData(view) != null)
			CListGridView.getActivity(view).bindData(CListGridView.getData(view).status);
	}
}
