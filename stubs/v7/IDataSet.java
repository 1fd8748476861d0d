// Stands in for MPAndroidChart's IDataSet (the charting library is not served): a set of entries
// that can be searched by position.
package v7;

public interface IDataSet {
    int getEntryIndex(float x, float closestToY, r7.Rounding rounding);
}
