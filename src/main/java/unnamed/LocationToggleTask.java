/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if needed, applies location options, requests a fix, enables the compass and shows the
 * active button image. Turning off stops a started client, disables the compass and restores the
 * normal button image.
 */
package unnamed;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListMapView;

final class LocationToggleTask implements Runnable {
	private LocationToggleClickListener owner;

	LocationToggleTask(LocationToggleClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The flag is flipped first, so every check below reads the new state.
		CListMapView.setLocating(owner.view,!CListMapView.isLocating(owner.view));
		if (CListMapView.isLocating(owner.view)) {
			if (!CListMapView.getLocationClient(owner.view).isStarted()) {
				CListMapView.getLocationClient(owner.view).start();
			}
			CListMapView.applyLocationOption(owner.view);

			CListMapView.getLocationClient(owner.view).requestLocation();
			CListMapView.getLocationOverlay(owner.view).enableCompass();
			CListMapView.getLocationButton(owner.view).setBackgroundResource(
					R.drawable.btn_location);
		} else {
			if (CListMapView.getLocationClient(owner.view).isStarted()) {
				CListMapView.getLocationClient(owner.view).stop();
			}
			CListMapView.getLocationOverlay(owner.view).disableCompass();
			CListMapView.getLocationButton(owner.view).setBackgroundResource(
					R.drawable.btn_location_normal);
		}
	}
}
