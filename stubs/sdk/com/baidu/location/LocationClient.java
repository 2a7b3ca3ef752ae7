/*
 * Stand-in for Baidu's location SDK (com.baidu.location.LocationClient), which can't be had (a device):
 * once started, a request reports the device's last known position from Android's LocationManager (GPS
 * or network, as its option says; null when there is none) to its listeners.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;

public class LocationClient
{
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context)
	{
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener)
	{
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option)
	{
		this.option = option;
	}

	public void start()
	{
		started = true;
	}

	public void stop()
	{
		started = false;
	}

	public boolean isStarted()
	{
		return started;
	}

	public void requestLocation()
	{
		if (!started)
			return;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = manager.getLastKnownLocation(option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
		BDLocation location = last == null ? null : new BDLocation(last.getLatitude(), last.getLongitude(), last.getAccuracy(), last.getBearing());
		for (BDLocationListener listener : listeners)
			listener.onReceiveLocation(location);
	}
}
