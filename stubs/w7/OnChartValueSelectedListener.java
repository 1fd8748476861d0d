// Stand-in for MPAndroidChart's OnChartValueSelectedListener; the charting library is not
// served here, so this small class keeps what the app's charts use.
package w7;

/** The chart's selection listener; the chart itself shows the touched reading. */
public interface OnChartValueSelectedListener {
}
