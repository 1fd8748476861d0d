// Stand-in for osmdroid's MapController as the code names it (control.MapViewController): a thin
// subclass of the real org.osmdroid.views.MapController. MapViewController.Host is the real MapView
// whose getController() answers a MapViewController; layouts use it for the map.
package control;

import android.content.Context;
import android.util.AttributeSet;

import org.osmdroid.api.IMapController;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.DefaultOverlayManager;

public class MapViewController extends MapController {
    public MapViewController(MapView mapView) {
        super(mapView);
    }

    /** The real MapView, answering getController() with a MapViewController. */
    public static class Host extends MapView {
        public MapViewController controller;

        public Host(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOverlayManager(new DefaultOverlayManager(getOverlayManager().getTilesOverlay()));
        }

        @Override
        public IMapController getController() {
            // Not MapView's own controller; a second one, made on first call.
            if (controller == null) {
                controller = new MapViewController(this);
            }
            return controller;
        }
    }
}
