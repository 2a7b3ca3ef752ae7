/*
 * Tears down the list map when its screen is destroyed: the location client is stopped if one
 * exists, then the map view is destroyed.
 */
package unnamed;

import cn.zhui.client2170928.view.CListMapView;

public final class CListMapDestroyCallback implements DestroyAction {
    private CListMapView listMapView;

    public CListMapDestroyCallback(CListMapView view) {
        listMapView = view;
    }

    @Override
    public final void onDestroy() {
        if (CListMapView.getLocationClient(listMapView) != null) {
            CListMapView.getLocationClient(listMapView).stop();
        }
        CListMapView.getMapView().destroy();
    }
}
