/* Stand-in for Baidu's location SDK (com.baidu.location), which can't be had: what a location client reports to. */
package com.baidu.location;

public interface BDLocationListener
{
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
