// Stand-in for MPAndroidChart's LimitLine.LimitLabelPosition under its shortened name (q7.l_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

public enum l_2 {
    LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
