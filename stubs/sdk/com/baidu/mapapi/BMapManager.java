/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi), which can't be had: the map manager. The stand-in map
 * needs no network and no key check, so it never reports a problem to its listener.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager
{
	public BMapManager(Context context)
	{
	}

	public boolean init(String key, MKGeneralListener listener)
	{
		return true;
	}
}
