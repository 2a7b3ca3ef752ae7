package unnamed;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListGalleryView;

/** Shows a loaded gallery page, or says why it could not be loaded (no page: the server was not reached). */
final class GalleryDataUpdater implements Runnable
{
	private CListGalleryView view;
	private ListPage data;

	GalleryDataUpdater(CListGalleryView view, ListPage data)
	{
		this.view = view;
		this.data = data;
	}

	@Override
	public final void run()
	{
		CListGalleryView.getProgressDialog(view).dismiss();
		if (data == null)
			ActionLauncher.runOnUi(CListGalleryView.getActivity(view), CListGalleryView.getActivity(view).getString(R.string.network_error), null);
		else if (!data.status.success)
			ActionLauncher.runOnUi(CListGalleryView.getActivity(view), data.status.message, data.status);
		else
		{
			// A reset (page 1 again) replaces the pictures shown; a later page adds to them.
			CListGalleryView.setData(view, data);
			if (CListGalleryView.isReset(view))
				CListGalleryView.getImageItems(view).clear();
			CListGalleryView.getImageItems(view).addAll(data.imageItems);
			CListGalleryView.getGallery(view).setAdapter(new GalleryAdapter(view, CListGalleryView.getActivity(view)));
			view.setNavItems(data.navItems);
			CListGalleryView.getActivity(view).bindData(data.status);
		}
	}
}
