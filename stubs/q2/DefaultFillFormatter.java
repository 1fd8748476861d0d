// Stand-in for MPAndroidChart's DefaultFillFormatter; the charting library is not
// served here, so this small class keeps what the app's charts use.
package q2;

/** Where a filled line's area ends: kind 10 fills down to the bottom of the chart. */
public class DefaultFillFormatter {
    /**
     * Holds only kind here; MPAndroidChart's formatter computes the fill line in
     * getFillLinePosition.
     */
    public final int kind;

    public DefaultFillFormatter(int kind) {
        this.kind = kind;
    }
}
