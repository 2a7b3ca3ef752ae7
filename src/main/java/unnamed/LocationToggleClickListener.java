/*
 * Click handler for the map's location button that posts a toggle task to the map view's UI
 * handler instead of switching locating directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CListMapView;

public final class LocationToggleClickListener implements View.OnClickListener {
	final CListMapView view;

	public LocationToggleClickListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getUiHandler(view).post(new LocationToggleTask(this));
	}

}
