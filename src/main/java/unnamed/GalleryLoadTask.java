package unnamed;

import cn.zhui.client2170928.view.CListGalleryView;

/** Runs off the UI thread: fetches the gallery's page and hands it, or the failure, to the UI handler. */
public final class GalleryLoadTask implements Runnable
{
	private CListGalleryView view;

	public GalleryLoadTask(CListGalleryView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		ListPage data = null;
		try
		{
			data = AppUtil.loadData(CListGalleryView.getActivity(view), CListGalleryView.getRequest(view), "",
					CListGalleryView.getPage(view), 0, CListGalleryView.getExtra(view));
		}
		catch (Exception e)
		{
			AppUtil.log("GalleryLoadTask", String.valueOf(e));
		}
		CListGalleryView.getUiHandler(view).post(new GalleryDataUpdater(view, data));
	}
}
