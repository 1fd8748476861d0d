// Stand-in for MPAndroidChart's LineData under its shortened name (r7.e_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws. */
public class e_2 {
    public final List<v7.a_2> sets;

    public e_2(v7.a_2[] sets) {
        this.sets = Arrays.asList(sets);
    }
}
