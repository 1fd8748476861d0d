// Stand-in for MPAndroidChart's ValueFormatter; the charting library is not
// served here, so this small class keeps what the app's charts use.
package s7;

public interface ValueFormatter {
    /** The label of value on axis. */
    String getAxisLabel(float value, q7.AxisBase axis);
}
