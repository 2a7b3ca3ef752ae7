/*
 * Lets the user drag the content panel vertically while the thumbnail panel follows at the same
 * top and bottom. A touch that never dragged acts as a back tap. The last Y, touching and moved
 * flags live on the shared ContentShowView, which ContentSwipeListener also writes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2170928.view.ContentShowView;

public final class ContentDragListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public ContentDragListener(ContentShowView newContentView) {
		contentView = newContentView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setLastTouchY(contentView, (int) event.getRawY());
			ContentShowView.setTouching(contentView, true);
			ContentShowView.setMoved(contentView, false);
			break;
		case MotionEvent.ACTION_MOVE: {

			// Raw screen Y is used, so the delta is unaffected by the panel moving under the
			// finger.
			final int delta = (int) event.getRawY()
					- ContentShowView.getLastTouchY(contentView);
			final int contentLeft = v.getLeft();
			final int thumbLeft = ContentShowView.getThumbPanel(contentView).getLeft();

			int contentTop = v.getTop() + delta;
			final int contentRight = v.getRight();
			final int thumbRight = ContentShowView.getThumbPanel(contentView).getRight();
			int contentBottom = v.getBottom() + delta;

			// only drag once the finger moved more than 5 pixels
			if (ContentShowView.isTouching(contentView)
					&& (Math.abs(contentTop - v.getTop()) > 5 || Math
							.abs(contentBottom - v.getBottom()) > 5)) {
				// Clamping keeps the panel between top 0 and getMaxBottom at its current height.
				// For example, top -20 with height 300 becomes 0 to 300.
				if (contentTop < 0) {
					contentTop = 0;
					contentBottom = contentTop + v.getHeight();
				}
				if (contentBottom > ContentShowView.getMaxBottom(contentView)) {
					contentBottom = ContentShowView.getMaxBottom(contentView);
					contentTop = contentBottom - v.getHeight();
				}
				v.layout(contentLeft, contentTop, contentRight, contentBottom);
				ContentShowView.getThumbPanel(contentView).layout(thumbLeft, contentTop,
						thumbRight, contentBottom);
				// The last Y advances only after an accepted move, so small jitters add up until
				// they pass 5 pixels.
				ContentShowView.setLastTouchY(contentView, (int) event.getRawY());
				ContentShowView.setMoved(contentView, true);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			// A tap with no drag pops one page when more than one is stacked, else it finishes the
			// host activity.
			if (!ContentShowView.hasMoved(contentView)) {
				if (ContentShowView.getPageStack(contentView).size() > 1)
					contentView.showPreviousPage();
				else
					ContentShowView.getHostActivity(contentView).finish();
			}
			ContentShowView.setTouching(contentView, false);
			break;
		}
		// Returning false lets the view's own touch handling run as well.
		return false;
	}
}
