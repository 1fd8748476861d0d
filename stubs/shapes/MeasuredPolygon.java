// Stands in for androidx.graphics.shapes' MeasuredPolygon: a shape's curves each with the range of
// outline progress it covers (startProgress to endProgress, measured by measurer), and its features
// with their progress. As a list it holds the measured curves.
package shapes;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import floats.FloatList;
import kotlin.Pair;
import metrics.AngleMeasurer;

public final class MeasuredPolygon extends AbstractList<MeasuredPolygon.MeasuredCubic> {
    public final AngleMeasurer measurer;
    public final List<ProgressFeature> features;
    public final List<MeasuredCubic> curves;

    /** One curve and the part of the outline it covers. */
    public final class MeasuredCubic {
        public final Curve curve;
        public final float startProgress;
        public final float endProgress;

        MeasuredCubic(Curve curve, float startProgress, float endProgress) {
            this.curve = curve;
            this.startProgress = startProgress;
            this.endProgress = endProgress;
        }

        /** Cuts this curve where the outline reaches cutProgress: the parts before and after. */
        public Pair<MeasuredCubic, MeasuredCubic> cut(float cutProgress) {
            float span = endProgress - startProgress;
            // Unlike androidx, cutProgress is not clamped to this curve's range.
            float share = span <= 0f ? 0f : (cutProgress - startProgress) / span;
            float t = measurer.findCutPoint(curve, share * measurer.measure(curve));
            Curve[] parts = curve.split(t);
            return new Pair<>(new MeasuredCubic(parts[0], startProgress, cutProgress),
                    new MeasuredCubic(parts[1], cutProgress, endProgress));
        }
    }

    /** outlineProgress holds one value more than cubics: where each curve starts, then 1. */
    public MeasuredPolygon(AngleMeasurer measurer, List<ProgressFeature> features, List<Curve> cubics, FloatList outlineProgress) {
        // Only the size is checked; androidx also requires first 0, last 1.
        if (outlineProgress.size() != cubics.size() + 1) {
            throw new IllegalArgumentException("Outline progress size is expected to be the cubics size + 1");
        }
        this.measurer = measurer;
        this.features = features;
        ArrayList<MeasuredCubic> measured = new ArrayList<>(cubics.size());
        for (int i = 0; i < cubics.size(); i++) {
            measured.add(new MeasuredCubic(cubics.get(i), outlineProgress.get(i), outlineProgress.get(i + 1)));
        }
        this.curves = measured;
    }

    @Override
    public MeasuredCubic get(int index) {
        return curves.get(index);
    }

    @Override
    public int size() {
        return curves.size();
    }
}
