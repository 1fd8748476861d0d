// Stand-in for MPAndroidChart's LineDataSet.Mode; the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

public enum Mode {
    LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
}
