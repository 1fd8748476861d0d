// Stand-in for osmdroid's Polyline as the code names it (overlays.LineOverlay): a thin subclass of
// the real one; `paint` is its real outline paint.
package overlays;

import android.graphics.Paint;

import org.osmdroid.views.overlay.Polyline;

public class LineOverlay extends Polyline {
    public final Paint paint;

    public LineOverlay() {
        super();
        paint = getOutlinePaint();
    }
}
