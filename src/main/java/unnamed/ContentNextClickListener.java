package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.ContentShowView;

/** Follows a content page's link to its next page, which opens in the same view. */
public final class ContentNextClickListener implements View.OnClickListener
{
	private final ContentShowView contentView;
	private final ActionItem item;

	public ContentNextClickListener(ContentShowView contentView, ActionItem item)
	{
		this.contentView = contentView;
		this.item = item;
	}

	public final void onClick(View v)
	{
		new ContentPageTask(contentView, item).execute();
	}
}
