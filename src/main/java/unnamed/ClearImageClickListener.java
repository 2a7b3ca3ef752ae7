package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	public ClearImageClickListener(ActionView v) {
		actionView = v;
	}
	
	@Override
	public final void onClick(View v) {
		// Drops the chosen image, blanks the row icon and hides its action button.
		ActionView.setImageUri(actionView, null);
		ActionView.getActionRow(actionView).iconView.setImageBitmap(null);
		ActionView.getActionRow(actionView).actionButton.setVisibility(View.GONE);
	}

}
