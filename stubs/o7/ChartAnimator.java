// Stand-in for MPAndroidChart's ChartAnimator; the charting library is not
// served here, so this small class keeps what the app's charts use.
package o7;

import android.view.View;

import java.util.IdentityHashMap;

/** How much of the data is revealed (phaseX, 0..1); animators holds the running animators by key. */
public class ChartAnimator {
    public static final Object ANIMATOR_KEY = new Object();
    public final IdentityHashMap animators = new IdentityHashMap();
    public final View chart;
    public float phaseX = 1f;

    public ChartAnimator(View chart) {
        this.chart = chart;
    }
}
