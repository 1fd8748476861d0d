// Stand-in for osmdroid's InfoWindow as the code names it (popups.InfoWindowView): a thin subclass
// of the real org.osmdroid.views.overlay.infowindow.InfoWindow (open, close, draw are the real ones).
package popups;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public abstract class InfoWindowView extends InfoWindow {
    public InfoWindowView(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
    }
}
