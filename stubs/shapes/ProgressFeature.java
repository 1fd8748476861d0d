// Stands in for androidx.graphics.shapes' ProgressableFeature: a feature and where it sits along
// its outline (progress in [0, 1)).
package shapes;

public final class ProgressFeature {
    public final float progress;
    public final Feature feature;

    public ProgressFeature(float progress, Feature feature) {
        this.progress = progress;
        this.feature = feature;
    }
}
