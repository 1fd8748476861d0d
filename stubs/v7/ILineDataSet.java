// Stand-in for MPAndroidChart's ILineDataSet; the charting library is not
// served here, so this small class keeps what the app's charts use.
package v7;

public interface ILineDataSet {
    /** The set with its entries and look. */
    r7.LineDataSet lineSet();
}
