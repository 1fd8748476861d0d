// Stand-in for MPAndroidChart's LineDataSet.Mode under its shortened name (r7.f_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

public enum f_2 {
    LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
}
