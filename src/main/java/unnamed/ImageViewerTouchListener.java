/*
 * Touch handler that refreshes the ImageViewerActivity's controller on each touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2170928.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener(ImageViewerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.controller.refresh();
		// false lets the view still handle the event.
		return false;
	}

}
