/*
 * Receives map SDK state callbacks, logs each error code and shows a long map-error toast through
 * the application instance. A permission callback with code 0 also clears the application's
 * mapKeyValid flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2170928.MyApplication;
import cn.zhui.client2170928.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener
	implements MKGeneralListener
{
	public final void onGetNetworkState(int error)
	{
		AppUtil.log("MyGeneralListener", "onGetNetworkState error is " + error);
		// Network-state callbacks show the toast whatever the code is.
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int error)
	{
		AppUtil.log("MyGeneralListener", "onGetPermissionState error is " + error);
		// Only code 0 marks the key invalid; other permission codes are only logged.
		if (error == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapKeyValid = false;
		}
	}
}
