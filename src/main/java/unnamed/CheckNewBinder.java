/*
 * Binder subclass built from the CheckNewService; its constructor stores nothing, so it carries no
 * state.
 */
package unnamed;

import android.os.Binder;

import cn.zhui.client2170928.CheckNewService;

public final class CheckNewBinder extends Binder {
	public CheckNewBinder(final CheckNewService checkNewService){

	}

}
