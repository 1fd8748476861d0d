// Stand-in for osmdroid's DefaultOverlayManager as the code names it (overlays.MapOverlayManager):
// a thin subclass of the real one, exposing its overlay list as the field overlayList.
package overlays;

import org.osmdroid.views.overlay.DefaultOverlayManager;
import org.osmdroid.views.overlay.TilesOverlay;

public class MapOverlayManager extends DefaultOverlayManager {
    public final OverlayList overlayList = new OverlayList(this);

    public MapOverlayManager(TilesOverlay tilesOverlay) {
        super(tilesOverlay);
    }
}
