/*
 * Holds a BaseActivity and forwards performAction() calls straight to it.
 */
package unnamed;

import cn.zhui.client2170928.BaseActivity;

public class BaseActivityWrapper {

	public final BaseActivity activity;

	public void performAction() {
		this.activity.performAction();
	}

	public BaseActivityWrapper(BaseActivity activity) {
		this.activity = activity;
	}
}
