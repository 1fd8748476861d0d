// Stand-in for MPAndroidChart's ILineDataSet under its shortened name (v7.a_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package v7;

public interface a_2 {
    /** The set with its entries and look. */
    r7.g_2 lineSet();
}
