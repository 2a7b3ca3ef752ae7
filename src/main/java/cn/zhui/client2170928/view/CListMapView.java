/*
 * Shows the page's map items on a Baidu map with a button that turns device location tracking on
 * and off, and exposes nearly all of its state through static accessors that take the page as an
 * argument, so listener and task classes can read and change it. The map and its popup sit in
 * static fields, so the most recently built page owns them, and getMapView, getPopupView and
 * getMapController act on that page. The constructor wires up the map, the location overlay, the
 * location client, the button and the activity callbacks, and then starts the map load.
 */
package cn.zhui.client2170928.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.CListMapDestroyCallback;
import unnamed.CListMapResumeCallback;
import unnamed.CListMapSaveStateCallback;
import unnamed.ListPage;
import unnamed.ListRequest;
import unnamed.LocationToggleClickListener;
import unnamed.MapItemOverlay;
import unnamed.MapLoadTask;
import unnamed.MapLocationListener;

/**
 * The map list page (page kind 9): the action's map items as markers on a map, with a button that
 * turns following the device's location on and off. The map and its popup are shared, one page at a time.
 */
public class CListMapView extends FrameLayout
{
	/**
	 * Static, so every new page replaces it, and anything reading it gets the map of the last page
	 * built.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ListRequest request;
	private ListPage data;
	private MapItemOverlay overlay;
	private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * Holds -1 until an index is set through setSelectedIndex.
	 */
	private int selectedIndex = -1;
	private LocationClient locationClient;
	/**
	 * One LocationData per page, created empty up front so it exists before any location reaches
	 * the listener.
	 */
	private LocationData myLocationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private Button locationButton;
	private boolean locating;
	/**
	 * Bound to the looper of the thread that constructs the page, so runnables posted to it run on
	 * that thread.
	 */
	private Handler uiHandler = new Handler();

	public CListMapView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		request = new ListRequest(activity.actionItem);
		// Overwrites the shared static map with this page's map.
		mapView = new MapView(activity);
		addView(mapView);
		// Built on the map view and put in its overlay list straight away, so location data given
		// to it is drawn on this map.
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		// Built on the application context rather than the activity, and the listener is given
		// this page.
		locationClient = new LocationClient(activity.getApplicationContext());
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationButton = new Button(activity);
		locationButton.setText(R.string.my_location);
		locationButton.setBackgroundResource(R.drawable.btn_location_normal);
		locationButton.setOnClickListener(new LocationToggleClickListener(this));
		// Added after the map, so the FrameLayout draws it above the map, at its own size and
		// pinned to the bottom-left.
		addView(locationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM));
		activity.setRefreshAction(new CListMapResumeCallback(this));
		activity.setDestroyAction(new CListMapDestroyCallback(this));
		activity.setSaveStateAction(new CListMapSaveStateCallback(this));
		activity.showContent(this);
		// Started last, once the map, the overlays, the location client and the activity callbacks
		// all exist.
		new MapLoadTask(this).execute();
	}

	/** Locates with GPS. */
	public static void applyLocationOption(CListMapView view)
	{
		// A fresh option on each call, so only GPS is switched on and every other setting is left
		// at the library default; it replaces whatever option the client had before.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		view.locationClient.setLocOption(option);
	}

	public static MapView getMapView()
	{
		return mapView;
	}

	public static View getPopupView()
	{
		return popupView;
	}

	public static void setPopupView(View view)
	{
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view)
	{
		return view.activity;
	}

	public static Context getContext(CListMapView view)
	{
		return view.getContext();
	}

	public static ListRequest getRequest(CListMapView view)
	{
		return view.request;
	}

	public static ListPage getData(CListMapView view)
	{
		return view.data;
	}

	public static void setData(CListMapView view, ListPage data)
	{
		view.data = data;
	}

	public static MapController getMapController(CListMapView view)
	{
		// Ignores its argument and uses the static map, so it controls the map of the last page
		// built.
		return mapView.getController();
	}

	public static MapItemOverlay getOverlay(CListMapView view)
	{
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapItemOverlay overlay)
	{
		view.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view)
	{
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view)
	{
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index)
	{
		view.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView view)
	{
		return view.locationClient;
	}

	public static LocationData getMyLocationData(CListMapView view)
	{
		return view.myLocationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view)
	{
		return view.locationOverlay;
	}

	public static Button getLocationButton(CListMapView view)
	{
		return view.locationButton;
	}

	public static boolean isLocating(CListMapView view)
	{
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating)
	{
		view.locating = locating;
	}

	public static Handler getUiHandler(CListMapView view)
	{
		return view.uiHandler;
	}
}
