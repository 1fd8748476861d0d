// Stands in for androidx.graphics.shapes' ProgressableFeature: a feature and where it sits along
// the outline (0 to 1).
package l1;

public final class ProgressFeature {
    public final float progress;
    public final ShapeFeature feature;

    public ProgressFeature(float progress, ShapeFeature feature) {
        this.progress = progress;
        this.feature = feature;
    }
}
