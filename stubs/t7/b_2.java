// Stand-in for MPAndroidChart's the dash style of highlight lines under its shortened name (t7.b_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package t7;

public enum b_2 {
    FULL, DASHED
}
