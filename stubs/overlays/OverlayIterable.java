// Stand-in for the overlay iterables of osmdroid's DefaultOverlayManager (overlays.OverlayIterable):
// kind 0 walks the overlays in drawing order, any other kind in reverse (overlaysReversed).
package overlays;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.osmdroid.views.overlay.DefaultOverlayManager;
import org.osmdroid.views.overlay.Overlay;

public class OverlayIterable implements Iterable<Overlay> {
    public final DefaultOverlayManager manager;
    public final int kind;

    public OverlayIterable(DefaultOverlayManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Iterator<Overlay> iterator() {
        List<Overlay> list = new ArrayList<>(manager.overlays());
        if (kind != 0) {
            Collections.reverse(list);
        }
        return new OverlayIterator(list.iterator());
    }
}
