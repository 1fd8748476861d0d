// Stand-in for MPAndroidChart's ChartAnimator under its shortened name (o7.b_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package o7;

import android.view.View;

import java.util.IdentityHashMap;

/** How much of the data is revealed (phaseX, 0..1); c holds the running animators by key d. */
public class b_2 {
    public static final Object d = new Object();
    public final IdentityHashMap c = new IdentityHashMap();
    public final View chart;
    public float phaseX = 1f;

    public b_2(View chart) {
        this.chart = chart;
    }
}
