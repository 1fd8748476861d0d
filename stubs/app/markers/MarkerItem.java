// Stand-in for osmdroid's Marker as the code names it (app.markers.MarkerItem): a thin subclass of
// the real org.osmdroid.views.overlay.Marker whose title and snippet are public fields; they are
// handed to the real marker before it draws or opens its info window.
package app.markers;

import android.graphics.Canvas;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;

public class MarkerItem extends Marker {
    public String title;
    public String snippet;

    public MarkerItem(MapView mapView) {
        super(mapView);
    }

    /** Copies the public fields into the real marker. */
    public void sync() {
        setTitle(title);
        setSnippet(snippet);
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        sync();
        super.draw(canvas, projection);
    }

    @Override
    public void showInfoWindow() {
        sync();
        super.showInfoWindow();
    }
}
