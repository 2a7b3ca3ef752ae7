package unnamed;

import cn.zhui.client2170928.view.ContentShowView;

/** Requests a content page and shows it above the pages of a content view. */
public final class ContentPageTask extends ContentActionTask
{
	private final ContentShowView contentView;

	public ContentPageTask(ContentShowView contentView, ActionItem item)
	{
		super(ContentShowView.getHostActivity(contentView), item, null, null, 0, null, null, null);
		this.contentView = contentView;
	}

	@Override
	protected void showPage(String text)
	{
		contentView.pushPage(text);
	}
}
