/*
 * Builds one text cell from a ModuleConfig. Its width is split across the columns, and its style
 * and text colour are picked by highlight. Text size, padding and alignment are then set.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.FrameTextView;
import cn.zhui.client2170928.component.ModulePageLayout;

public final class StyledTextItemView extends LinearLayout
{
	public FrameTextView textView;

	public StyledTextItemView(ModulePageLayout mpl, Context c, ModuleConfig config, boolean highlight)
	{
		super(c);
		inflate(c, R.layout.simple_grid_item, this);
		this.textView = ((FrameTextView)findViewById(R.id.grid_item_view));

		if ((config.columns > 0) && (config.displayMode > 1))
		{
			// Page width less 20, shared by the columns, less 3. A 480 px page with 3 columns
			// gives 460 / 3 = 153, then 150.
			textView.getLayoutParams().width = ((ModulePageLayout.getPageWidth(mpl) - 20) / config.columns - 3);
			if (config.displayMode == 3)
				textView.setSingleLine(true);
		}

		// Style 1 is used for highlighted cells and style 2 for all others.
		this.textView.applyStyle(config, highlight ? 1 : 2, ModulePageLayout.getColorScheme(mpl));

		if (highlight)
			this.textView.setTextColor(config.selectedTextColor);
		else
			this.textView.setTextColor(config.textColor);
		// Size 15 and 10 px padding on all sides are set after applyStyle, so they replace any
		// size or padding it set.
		this.textView.setTextSize(15.0F);
		this.textView.setPadding(10, 10, 10, 10);

		// Other alignments keep the layout gravity.
		switch (config.alignment)
		{
		case 1:
			this.textView.setGravity(Gravity.CENTER);
			break;
		case 2:
			this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 3:
			this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		}
	}
}
