// Stand-in for MPAndroidChart's YAxis.AxisDependency; the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

public enum AxisDependency {
    LEFT, RIGHT
}
