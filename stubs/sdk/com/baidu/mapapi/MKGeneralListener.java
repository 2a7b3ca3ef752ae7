/* Stand-in for Baidu's map SDK (com.baidu.mapapi), which can't be had: what the map manager reports. */
package com.baidu.mapapi;

public interface MKGeneralListener
{
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
