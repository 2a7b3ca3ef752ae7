/*
 * Places markers for a list of map items and handles taps on them. The constructor turns each
 * item's coordinate strings into a GeoPoint and appends an overlay item to the list map view's
 * overlay list. The tap handlers then use the view's selected index to switch between showing a
 * title popup and opening an item's action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2170928.MapCardActivity;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
    /**
     * onTap indexes this list with the same index it uses for the overlay list, so the two agree
     * only while every earlier item has coordinates.
     */
    private ArrayList items;
    private CListMapView listMapView;
    private GeoPoint[] points;
    private TextView titleView;

    public MapItemOverlay(CListMapView view, Drawable marker, ArrayList items, MapView map) {
        super(marker, map);
        this.listMapView = view;
        this.items = items;
        // One slot per item; an item with an empty latitude or longitude leaves its slot null and
        // gets no marker.
        this.points = new GeoPoint[this.items.size()];
        for (int i = 0; i < this.points.length; i++) {
            if ((!((MapItem) this.items.get(i)).info.location.latitude.equals("")) &&
                    (!((MapItem) this.items.get(i)).info.location.longitude.equals(""))) {
                // Degrees are scaled by 1,000,000 and truncated to int, so a latitude of "39.5"
                // becomes 39500000; a non-empty coordinate that is not a number throws
                // NumberFormatException from the constructor.
                this.points[i] = new GeoPoint((int) (Double.parseDouble(((MapItem) this.items.get(i)).info.location.latitude) * 1000000),
                                               (int) (Double.parseDouble(((MapItem) this.items.get(i)).info.location.longitude) * 1000000));
                // Appends to the view's overlay list without clearing it first.
                CListMapView.getOverlayItems(view).add(new OverlayItem(this.points[i], "", ""));
            }
        }
    }

    @Override
    public final boolean onTap(GeoPoint p, MapView map) {
        // Every tap hides the popup before the base class handles it; a marker tap that reaches
        // onTap(int) shows it again.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(p, map);
    }

    // The first tap on a marker shows its popup; tapping the selected marker again opens its action.
    @Override
    protected final boolean onTap(int i) {
        if (CListMapView.getSelectedIndex(this.listMapView) != i) {
            GeoPoint point = CListMapView.getOverlayItems(this.listMapView).get(i).getPoint();
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), 
                                                       new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            this.titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.title);
            this.titleView.setText(((MapItem) this.items.get(i)).info.location.title);
            // Remembering the index sends the next tap on this marker to the else branch.
            CListMapView.setSelectedIndex(this.listMapView, i);
        } else {
            MapItem item = (MapItem) this.items.get(CListMapView.getSelectedIndex(this.listMapView));
            if ((item.actions != null) && (item.actions.size() > 0)) {
                // The first action with isDefault set wins. If none has it, the first action is
                // used.
                ActionItem action = item.actions.get(0);
                for (int j = 0; j < item.actions.size(); j++) {
                    if (item.actions.get(j).isDefault) {
                        action = item.actions.get(j);
                        break;
                    }
                }
                if (action != null) {
                    // Reset to -1 so the next tap on this marker shows the popup again rather than
                    // relaunching the action.
                    CListMapView.setSelectedIndex(this.listMapView, -1);
                    // Action type 16 opens MapCardActivity with the item's location rather than
                    // going through ActionLauncher.
                    if (action.actionType == 16) {
                        Intent intent = new Intent(CListMapView.getContext(this.listMapView), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        // Android needs this flag when startActivity is called on a context that
                        // is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", item.info.location);
                        intent.putExtras(bundle);
                        CListMapView.getContext(this.listMapView).startActivity(intent);
                    } else {
                        ActionLauncher.launchInContext(CListMapView.getContext(this.listMapView), action, null);
                    }
                }
            }
        }
        // Returning true marks every marker tap as handled, in both branches.
        return true;
    }
}
