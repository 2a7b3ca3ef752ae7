/*
 * Touch handler that refreshes the ImageViewerActivity's controller on every touch and moves focus
 * to the touched view on down or up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2170928.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener(ImageViewerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.controller.refresh();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// false leaves the event to the view itself.
		return false;
	}

}
