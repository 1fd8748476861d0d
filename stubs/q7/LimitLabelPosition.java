// Stand-in for MPAndroidChart's LimitLine.LimitLabelPosition; the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

public enum LimitLabelPosition {
    LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
