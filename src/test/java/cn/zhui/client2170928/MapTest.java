/*
 * Tests the map list page and the place card. openMap starts a BaseActivity for the "stores"
 * action and waits until the marker overlay exists and has been added to the map. Markers are
 * tapped by calling the overlay's onTap with a geographic point. The map view and the popup are
 * reached through CListMapView's static accessors, while the overlay, its items, the selection and
 * the locating state are read per view. The location test feeds fake GPS fixes through the shadow
 * LocationManager.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.client2170928.view.CListMapView;
import unnamed.ActionItem;
import unnamed.MapItem;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestCase
{
	private BaseActivity activity;
	private CListMapView view;

	private void openMap() throws Exception
	{
		activity = start(BaseActivity.class, new Intent().putExtra("ActionItem", new ActionItem(server.action("stores"))));
		view = (CListMapView) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
		// The map fills in after its items load, so the test waits for both the overlay and its
		// place on the map.
		waitFor(() -> CListMapView.getOverlay(view) != null && CListMapView.getMapView().getOverlays().contains(CListMapView.getOverlay(view)));
	}

	private void tap(GeoPoint point) throws Exception
	{
		CListMapView.getOverlay(view).onTap(point, CListMapView.getMapView());
		waitFor(() -> true);
	}

	private void tapMarker(int index) throws Exception
	{
		// Taps exactly at the marker's own point.
		tap(CListMapView.getOverlayItems(view).get(index).getPoint());
	}

	private static String popupTitle()
	{
		// The popup is reached through a static accessor, so every test reads the same popup view.
		return ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void mapShowsAMarkerPerLocatedItemCentredOnTheFirst() throws Exception
	{
		openMap();
		// The online shop has no place, so of three items two get markers.
		assertEquals(2, CListMapView.getOverlayItems(view).size());
		// Coordinates are in millionths of a degree: the second marker sits at latitude 39.905,
		// and the centre at 39.915, 116.404.
		assertEquals(39905000, CListMapView.getOverlayItems(view).get(1).getPoint().getLatitudeE6());
		assertEquals(39915000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(116404000, CListMapView.getMapView().getMapCenter().getLongitudeE6());
		assertTrue(CListMapView.getMapView().getOverlays().contains(CListMapView.getOverlay(view)));
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
	}

	@Test
	public void aTapShowsTheMarkersPopupAndATapElsewhereHidesIt() throws Exception
	{
		openMap();
		tapMarker(0);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("North store", popupTitle());
		tapMarker(1);
		assertEquals("South store", popupTitle());
		assertEquals(1, CListMapView.getSelectedIndex(view));
		// A point far from both markers hides the popup and starts nothing.
		tap(new GeoPoint(39000000, 116000000));
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		assertEquals(null, nextStarted(activity));
	}

	@Test
	public void aSecondTapRunsThePrimaryActionOrOpensTheCard() throws Exception
	{
		openMap();
		// The south store's primary action is its site, not the call listed first.
		tapMarker(1);
		tapMarker(1);
		Intent site = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://127.0.0.1:8170/web/south.html", site.getDataString());
		// Running the action on the second tap resets the selection to -1.
		assertEquals(-1, CListMapView.getSelectedIndex(view));
		// Type 16 opens the north store's card.
		tapMarker(0);
		tapMarker(0);
		Intent card = nextStarted(activity);
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("010-5550101", ((MapItem.Location) card.getSerializableExtra("mapitem")).phone);
	}

	@Test
	public void locationTurnsOnAndOffAndTheMapFollowsTheDevice() throws Exception
	{
		openMap();
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Each pass sets a GPS fix, turns locating on, and expects the map centred on it. 31.2304
		// becomes 31230400 and 121.4737 becomes 121473700. Turning locating off stops the client,
		// and the second pass shows that turning it on again recentres on the new fix.
		for (double latitude : new double[] {31.2304, 22.5431})
		{
			Location here = new Location(LocationManager.GPS_PROVIDER);
			here.setLatitude(latitude);
			here.setLongitude(121.4737);
			shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
			CListMapView.getLocationButton(view).performClick();
			waitFor(() -> CListMapView.isLocating(view));
			assertTrue(CListMapView.getLocationClient(view).isStarted());
			assertEquals((int) (latitude * 1E6), CListMapView.getMapView().getMapCenter().getLatitudeE6());
			assertEquals(121473700, CListMapView.getMapView().getMapCenter().getLongitudeE6());
			CListMapView.getLocationButton(view).performClick();
			waitFor(() -> !CListMapView.isLocating(view));
			assertFalse(CListMapView.getLocationClient(view).isStarted());
		}
	}

	@Test
	public void cardShowsThePlaceAndItsPhoneRowDials() throws Exception
	{
		// The card gets the first stored item's location, wrapped in a MapItem and passed as the
		// Serializable "mapitem" extra.
		JSONObject place = server.stored("stores").getJSONArray("_mapItems").getJSONObject(0).getJSONObject("location");
		MapCardActivity card = start(MapCardActivity.class, new Intent().putExtra("mapitem", new MapItem(new JSONObject().put("location", place)).info.location));
		// The card's fields fill in later, so the test waits for a non-empty name.
		waitFor(() -> MapCardActivity.getNameView(card).getText().length() > 0);
		assertEquals("North store", MapCardActivity.getNameView(card).getText().toString());
		assertEquals("1 North Road", MapCardActivity.getAddressView(card).getText().toString());
		assertEquals("Open 8-20, parking behind the store.", MapCardActivity.getDescriptionView(card).getText().toString());
		assertEquals("North store", ((TextView) card.findViewById(R.id.title_text)).getText().toString());
		// Clicking the phone row dials the location's phone number.
		MapCardActivity.getPhoneLayout(card).performClick();
		Intent dial = nextStarted(card);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550101", dial.getDataString());
	}
}
