/*
 * Touch handler for the HtmlModeActivity's view: in full-screen mode a touch hides the full-screen
 * view and brings back the title and tool bars, and down or up events give the touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2170928.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener {

	private HtmlModeActivity activity;
	
	public HtmlModeTouchListener(HtmlModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.displayState.fullScreen && HtmlModeActivity.getFullScreenView(activity).getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getFullScreenView(activity).setVisibility(View.GONE);
			HtmlModeActivity.getTitleBar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getToolBar(activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event to the view's own handling, so scrolling and clicks
		// still work.
		return false;
	}

}
