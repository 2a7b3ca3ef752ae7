/*
 * On any touch in the web view, restores the title bar and toolbar and hides the full-screen
 * button unless viewMode is 1. It also tracks horizontal finger movement to decide whether the
 * host's sliding layout may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2170928.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {

	private InnerWebView webView;
	private ActionItem item;

	public WebViewTouchListener(InnerWebView newWebView, ActionItem newItem) {
		webView = newWebView;
		item = newItem;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (item.viewMode != 1) {
			InnerWebView.getFullScreenButton(webView).setVisibility(View.GONE);
			InnerWebView.getTitleBar(webView).setVisibility(View.VISIBLE);
			InnerWebView.getToolBar(webView).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			webView.touchDownX = event.getX();
			break;
		case MotionEvent.ACTION_UP:				
			if (!v.hasFocus()) {
				v.requestFocus();
			}				
			break;
		case MotionEvent.ACTION_MOVE: {
			webView.touchMoveX = event.getX();
			// The sliding layout takes touches only when the page sits at its left edge and the
			// finger moves right. For example, down at x=100 and a move to 140 gives -40, which is
			// below 0.
			if (v.getScrollX() == 0
					&& webView.touchDownX - webView.touchMoveX < 0) {
				InnerWebView.getHostActivity(webView).slidingLayout.setTouchable(true);
			} else {
				InnerWebView.getHostActivity(webView).slidingLayout.setTouchable(false);
			}
			break;
		}
		}
		return false;
	}

}
