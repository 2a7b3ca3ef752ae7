package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2170928.ImageViewDialogActivity;
import cn.zhui.client2170928.view.ActionView;

/**
 * Opens the image dialog activity for one image entry.
 */
public final class ImageViewClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ImageEntry entry;
	public ImageViewClickListener(ActionView v, ImageEntry entry) {
		actionView = v;
		this.entry = entry;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// Only the source id is passed on, under the "SourceID" extra.
		intent.putExtra("SourceID", entry.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}

}
