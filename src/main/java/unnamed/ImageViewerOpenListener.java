/*
 * Click handler that switches from the ImageViewDialogActivity to the full ImageViewerActivity,
 * passing the same source ID as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2170928.ImageViewDialogActivity;
import cn.zhui.client2170928.ImageViewerActivity;

public final class ImageViewerOpenListener implements android.view.View.OnClickListener {

	private ImageViewDialogActivity activity;
	
	public ImageViewerOpenListener(ImageViewDialogActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		// The dialog is finished after starting the viewer, so back from the viewer does not
		// return to it.
		activity.finish();
	}

}
