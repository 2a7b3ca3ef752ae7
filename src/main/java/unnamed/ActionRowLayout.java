package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.ActionView;

/**
 * Row inflated from action_row with left and right containers, an icon and an action button;
 * ClearImageClickListener empties iconView and hides actionButton.
 */
public final class ActionRowLayout extends LinearLayout {
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;
	public Button actionButton;
	public ImageView iconView;
	public ActionRowLayout(ActionView v, Context c) {
		super(c);
		inflate(c, R.layout.action_row, this);
		leftLayout = (RelativeLayout) findViewById(R.id.LeftLayout);
		rightLayout = (RelativeLayout) findViewById(R.id.RightLayout);
		iconView = (ImageView) findViewById(R.id.ActionIcon);
		actionButton = (Button) findViewById(R.id.ActionButtonMain);
	}
}
