// Stand-in for the overlay list inside osmdroid's DefaultOverlayManager (overlays.OverlayList): a
// live view of the manager's overlays.
package overlays;

import java.util.AbstractList;

import org.osmdroid.views.overlay.DefaultOverlayManager;
import org.osmdroid.views.overlay.Overlay;

public class OverlayList extends AbstractList<Overlay> {
    public final DefaultOverlayManager manager;

    public OverlayList(DefaultOverlayManager manager) {
        this.manager = manager;
    }

    @Override
    public Overlay get(int index) {
        return manager.get(index);
    }

    @Override
    public int size() {
        return manager.size();
    }
}
