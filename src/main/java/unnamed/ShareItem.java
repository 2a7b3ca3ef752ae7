/*
 * Describes one share target: the drawable resource id of its icon, its display label and an
 * integer type that ShareTask sends as sharetype.
 */
package unnamed;

import cn.zhui.client2170928.ShareActivity;

public final class ShareItem
{
	int icon;
	String label;
	int type;

	public ShareItem(ShareActivity shareactivity, int icon, String label, int type)
	{
		this.icon = icon;
		this.label = label;
		this.type = type;

	}
}
