/*
 * Inflates the module_header layout and exposes its keyword EditText and title TextView as public
 * fields. The page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;

public final class SearchBarView extends LinearLayout
{
	public TextView titleView;
	public EditText inputField;

	public SearchBarView(ModulePageLayout mpl, Context context)
	{
		super(context);
		inflate(context, R.layout.module_header, this);
		this.inputField = (EditText)findViewById(R.id.keyword);
		this.titleView = (TextView)findViewById(R.id.title);
	}
}
