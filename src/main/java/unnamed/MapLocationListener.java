/*
 * Receives location fixes, copies them into the list map view's location data, draws them on the
 * location overlay and moves the map to the new position; POI results are ignored.
 */
package unnamed;

import cn.zhui.client2170928.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView listMapView;
    
    public MapLocationListener(CListMapView view) {
        listMapView = view;
    }
    
    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null fix is dropped, so the map keeps its last position.
        if (location != null) {
            CListMapView.getMyLocationData(listMapView).latitude = location.getLatitude();
            CListMapView.getMyLocationData(listMapView).longitude = location.getLongitude();
            CListMapView.getMyLocationData(listMapView).accuracy = location.getRadius();
            CListMapView.getMyLocationData(listMapView).direction = location.getDerect();
            CListMapView.getLocationOverlay(listMapView).setData(CListMapView.getMyLocationData(listMapView));
            CListMapView.getMapView().refresh();
            // The point uses degrees scaled by 1,000,000, as in MapItemOverlay; a message with
            // what 1, obtained from the view's UI handler, is handed to the controller with it.
            CListMapView.getMapController(listMapView).animateTo(new GeoPoint((int) (CListMapView.getMyLocationData(listMapView).latitude * 1000000), 
                                                                      (int) (CListMapView.getMyLocationData(listMapView).longitude * 1000000)),
                                          CListMapView.getUiHandler(listMapView).obtainMessage(1));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation bdlocation) {
    }
}
