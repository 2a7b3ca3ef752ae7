/*
 * Sets up the map for the map view's data: it centers the map at zoom 14 on the first map item,
 * adds a marker overlay for the items and attaches a popup view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {

	private CListMapView view;

	public MapSetupTask(CListMapView view) {
		this.view = view;
	}

	/**
	 * Reads the first map item's latitude and longitude strings and scales degrees by one million
	 * into the integer form GeoPoint takes; for example "30.5" becomes 30500000, and the cast
	 * truncates any remaining fraction. An empty item list or a non-numeric coordinate throws out
	 * of run.
	 */
	@Override
	public final void run() {
		// 以第一个项目的坐标作为地图中心
		GeoPoint center = new GeoPoint(
				(int) (Double.parseDouble(CListMapView.getData(view).mapItems
						.get(0).info.location.latitude) * 1E6),
				(int) (Double.parseDouble(CListMapView.getData(view).mapItems
						.get(0).info.location.longitude) * 1E6));
		CListMapView.getMapController(view).setZoom(14);
		// 设置中心
		CListMapView.getMapController(view).setCenter(center);
		CListMapView.getMapController(view).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = view.getResources().getDrawable(
				R.drawable.common_tag_staring);
		// The marker's bounds are set to its own intrinsic size before the overlay uses it.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		CListMapView.setOverlay(view,new MapItemOverlay(view, marker, CListMapView.getData(view).mapItems,
				CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(view));
		CListMapView.getOverlay(view).addItem(CListMapView.getOverlayItems(view));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(view).getLayoutInflater().inflate(
				R.layout.popup_overlay, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
						null, 0));

		// The popup is added to the map but kept hidden.
		CListMapView.getPopupView().setVisibility(View.GONE);

	}

}
