/*
 * Saves the map view's instance state into the bundle it is handed; the view given to the
 * constructor is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2170928.view.CListMapView;

public final class CListMapSaveStateCallback implements SaveStateAction {
    public CListMapSaveStateCallback(CListMapView view) {}

    @Override
    public final void onSaveState(Bundle bundle) {
        CListMapView.getMapView().onSaveInstanceState(bundle);
    }
}
