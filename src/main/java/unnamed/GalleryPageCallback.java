package unnamed;

import cn.zhui.client2170928.view.CListGalleryView;

/** The gallery page's hooks: a load starts again from page 1; a return shows the page's title and actions again. */
public final class GalleryPageCallback implements LoadAction, RefreshAction
{
	private CListGalleryView view;

	public GalleryPageCallback(CListGalleryView view)
	{
		this.view = view;
	}

	@Override
	public final void onUpdate()
	{
		CListGalleryView.reload(view);
	}

	@Override
	public final void onRefresh()
	{
		if (CListGalleryView.getData(view) != null)
			CListGalleryView.getActivity(view).bindData(CListGalleryView.getData(view).status);
	}
}
