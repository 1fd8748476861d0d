// Stands in for androidx.graphics.shapes' Measurer: a measured size of one cubic (for example
// its length along the outline).
package d1;

public interface CubicMeasurer {
    float measure(l1.CubicCurve cubic);
}
