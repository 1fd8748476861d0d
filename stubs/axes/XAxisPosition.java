// Stand-in for MPAndroidChart's XAxis.XAxisPosition; the charting library is not
// served here, so this small class keeps what the app's charts use.
package axes;

public enum XAxisPosition {
    TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
}
