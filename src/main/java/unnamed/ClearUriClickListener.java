package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.ActionView;

public final class ClearUriClickListener implements View.OnClickListener {
	private ActionView actionView;
	public ClearUriClickListener(ActionView v) {
		actionView = v;
	}
	
	@Override
	public final void onClick(View v) {
		// Clears the chosen file, then shows the URI view again and hides the image preview.
		ActionView.setFileUri(actionView, null);
		ActionView.getUriView(actionView).setVisibility(View.VISIBLE);
		ActionView.getImageView(actionView).setVisibility(View.GONE);
	}

}
