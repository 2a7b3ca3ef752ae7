/*
 * Inflates a layout found by resource name into this view and sizes it to the page width, with a
 * height of 5/8 of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2170928.component.ModulePageLayout;

public final class SizedModuleContentView extends LinearLayout
{
	public View contentView;
	public SizedModuleContentView(ModulePageLayout mpl, Context context, String resName)
	{
		super(context);
		// With a non-null root, View.inflate returns the root, so contentView is this view itself.
		this.contentView = View.inflate(context, ResourceUtil.getLayoutId(context, resName), this);
		// Integer arithmetic: a 480 px page gives a height of 480 × 5 / 8 = 300 px.
		LayoutParams params = new LayoutParams(ModulePageLayout.getPageWidth(mpl), ModulePageLayout.getPageWidth(mpl) * 5 / 8);
		this.contentView.setLayoutParams(params);
	}
}
