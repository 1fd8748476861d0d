// Stand-in for osmdroid's InfoWindow as MarkerInfoWindow names it (app.infowindow.InfoWindow): the
// real info window (through popups.InfoWindowView); `infoView` is its inflated view and onOpen
// hands the opened item to bindInfo.
package app.infowindow;

import android.view.View;

import org.osmdroid.views.MapView;

import app.markers.InfoItem;
import popups.InfoWindowView;

public abstract class InfoWindow extends InfoWindowView {
    public final View infoView;

    public InfoWindow(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
        infoView = mView;
    }

    @Override
    public void onOpen(Object item) {
        bindInfo((InfoItem) item);
    }

    public abstract void bindInfo(InfoItem item);
}
