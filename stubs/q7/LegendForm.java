// Stand-in for MPAndroidChart's Legend.LegendForm; the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

public enum LegendForm {
    NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
}
