// Stand-in for MPAndroidChart's Legend.LegendForm under its shortened name (q7.f_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

public enum f_2 {
    NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
}
