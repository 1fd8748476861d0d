// Stand-in for the iterator of osmdroid's overlay list (overlays.OverlayIterator).
package overlays;

import java.util.Iterator;

import org.osmdroid.views.overlay.Overlay;

public class OverlayIterator implements Iterator<Overlay> {
    public final Iterator<Overlay> inner;

    public OverlayIterator(Iterator<Overlay> inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Overlay next() {
        return inner.next();
    }
}
