package unnamed;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.view.CListGridImgTxtView;

/** Requests the image-text grid's current page, 50 items (more than a screen), and hands it to the grid on the UI thread. */
public final class ImgTxtLoader implements Runnable
{
	private final CListGridImgTxtView view;

	public ImgTxtLoader(CListGridImgTxtView view)
	{
		this.view = view;
	}

	public final void run()
	{
		BaseActivity activity = CListGridImgTxtView.getActivity(view);
		ListModel model = null;
		try
		{
			model = AppUtil.requestList(activity, activity.actionItem.toParamString(), "", CListGridImgTxtView.getPage(view), 50, "");
		}
		catch (Exception e)
		{
			AppUtil.log("ImgTxtLoader", String.valueOf(e));
		}
		final ListModel result = model;
		view.post(new Runnable()
		{
			public void run()
			{
				view.showPage(result);
			}
		});
	}
}
