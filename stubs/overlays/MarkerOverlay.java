// Stand-in for osmdroid's Marker as SignalActivity names it (overlays.MarkerOverlay): the real
// Marker (through MarkerItem) whose position, icon, anchor and info window are public fields,
// handed to the real marker before it draws or opens its info window.
package overlays;

import android.graphics.drawable.Drawable;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import app.markers.MarkerItem;
import geo.GeoPosition;

public class MarkerOverlay extends MarkerItem {
    public GeoPosition position;
    public Drawable icon;
    public float anchorU = ANCHOR_CENTER;
    public float anchorV = ANCHOR_BOTTOM;
    public InfoWindow infoWindow;

    public MarkerOverlay(MapView mapView) {
        super(mapView);
        icon = getIcon();
    }

    @Override
    public void sync() {
        super.sync();
        if (position != null) {
            setPosition(position);
        }
        if (icon != null && icon != mIcon) {
            setIcon(icon);
        }
        setAnchor(anchorU, anchorV);
        mInfoWindow = infoWindow;
    }

    @Override
    public void setDefaultIcon() {
        super.setDefaultIcon();
        icon = getIcon();
    }
}
