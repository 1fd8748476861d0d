// Stand-in for MPAndroidChart's YAxis.AxisDependency under its shortened name (q7.p_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

public enum p_2 {
    LEFT, RIGHT
}
