// Stand-in for MPAndroidChart's DefaultFillFormatter under its shortened name (q2.n_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package q2;

/** Where a filled line's area ends: kind 10 fills down to the bottom of the chart. */
public class n_2 {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }
}
