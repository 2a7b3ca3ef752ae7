/*
 * Handles the thumbnail panel the same way ContentDragListener handles the content panel, so
 * dragging either one moves both together vertically, using the same shared touch state. A tap
 * with no drag hides both panels and shows the expanded view unless the item's viewMode is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2170928.view.ContentShowView;

public final class ContentSwipeListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

	public ContentSwipeListener(ContentShowView newContentView,
			ActionItem newItem) {
		contentView = newContentView;
		item = newItem;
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

			final int delta = (int) event.getRawY()
					- ContentShowView.getLastTouchY(contentView);
			// Here v is the thumbnail panel, so the contentTop and contentBottom values below come
			// from v despite their names, and the content panel supplies only its horizontal
			// bounds.
			final int contentLeft = ContentShowView.getContentPanel(contentView).getLeft();
			final int thumbLeft = v.getLeft();

			int contentTop = v.getTop() + delta;
			final int contentRight = ContentShowView.getContentPanel(contentView).getRight();
			final int thumbRight = v.getRight();
			int contentBottom = v.getBottom() + delta;

			// only drag once the finger moved more than 5 pixels
			if (ContentShowView.isTouching(contentView)
					&& (Math.abs(contentTop - v.getTop()) > 5 || Math
							.abs(contentBottom - v.getBottom()) > 5)) {
				// The clamp matches the drag listener: the top is kept at or above 0 and the
				// bottom at or below getMaxBottom, with the height preserved. For example, a
				// bottom 30 px past the maximum shifts the whole panel up 30 px.
				if (contentTop < 0) {
					contentTop = 0;
					contentBottom = contentTop + v.getHeight();
				}
				if (contentBottom > ContentShowView.getMaxBottom(contentView)) {
					contentBottom = ContentShowView.getMaxBottom(contentView);
					contentTop = contentBottom - v.getHeight();
				}
				v.layout(thumbLeft, contentTop, thumbRight, contentBottom);
				ContentShowView.getContentPanel(contentView).layout(contentLeft, contentTop,
						contentRight, contentBottom);
				// The last Y updates only on an accepted move, so movements under the 5 pixel
				// threshold accumulate.
				ContentShowView.setLastTouchY(contentView, (int) event.getRawY());
				ContentShowView.setMoved(contentView, true);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			// viewMode 1 turns off the expand-on-tap behaviour.
			if (!ContentShowView.hasMoved(contentView) && item.viewMode != 1) {
				ContentShowView.getContentPanel(contentView).setVisibility(View.GONE);
				ContentShowView.getThumbPanel(contentView).setVisibility(View.GONE);
				ContentShowView.getExpandedView(contentView).setVisibility(View.VISIBLE);
			}
			ContentShowView.setTouching(contentView, false);
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
