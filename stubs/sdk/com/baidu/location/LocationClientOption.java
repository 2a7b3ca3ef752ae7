/* Stand-in for Baidu's location SDK (com.baidu.location), which can't be had: how a location client locates. */
package com.baidu.location;

public class LocationClientOption
{
	boolean openGps;

	/** True: the fix comes from GPS; false: from the network. */
	public void setOpenGps(boolean openGps)
	{
		this.openGps = openGps;
	}
}
