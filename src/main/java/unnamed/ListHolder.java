package unnamed;

import cn.zhui.client2170928.view.CListFullView;

/** The page of a full list's last row. */
final class ListHolder
{
	final CListFullView view;

	ListHolder(CListFullView view)
	{
		this.view = view;
	}
}
