/*
 * Passes a refresh on to the map view's onResume; the view given to the constructor is not kept.
 */
package unnamed;

import cn.zhui.client2170928.view.CListMapView;

public final class CListMapResumeCallback implements RefreshAction {
    public CListMapResumeCallback(CListMapView view) {}

    @Override
    public final void onRefresh() {
        CListMapView.getMapView().onResume();
    }
}
