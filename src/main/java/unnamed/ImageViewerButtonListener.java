/*
 * Click handler that toggles the ImageViewerActivity's controller, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.ImageViewerActivity;

public final class ImageViewerButtonListener implements View.OnClickListener {

	private ImageViewerActivity activity;
	
	public ImageViewerButtonListener(ImageViewerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.controller.toggle();
	}

}
