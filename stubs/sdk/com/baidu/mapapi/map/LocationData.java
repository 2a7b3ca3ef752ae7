/* Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which can't be had: where the device is, for the my-location layer. */
package com.baidu.mapapi.map;

public class LocationData
{
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
