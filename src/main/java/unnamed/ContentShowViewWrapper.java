package unnamed;

import cn.zhui.client2170928.view.ContentShowView;

/**
 * Holds no state; the constructor ignores its argument.
 */
public final class ContentShowViewWrapper {
	public ContentShowViewWrapper(ContentShowView newContentView) {
	}
}
