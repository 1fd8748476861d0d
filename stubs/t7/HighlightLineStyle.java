// Stand-in for the dash style of MPAndroidChart's highlight lines; the charting library is not
// served here, so this small class keeps what the app's charts use.
package t7;

public enum HighlightLineStyle {
    FULL, DASHED
}
