// Stand-in for MPAndroidChart's LineData; the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws. */
public class LineData {
    public final List<v7.ILineDataSet> sets;

    /**
     * Unlike MPAndroidChart, no min/max is computed and the list cannot grow.
     */
    public LineData(v7.ILineDataSet[] sets) {
        this.sets = Arrays.asList(sets);
    }
}
