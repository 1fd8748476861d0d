// Stands in for androidx.graphics.shapes' MeasuredPolygon.measurePolygon: measures each curve of a
// shape, gives each the share of the outline it covers, and places each feature at the middle of
// its curves.
package polygons;

import java.util.ArrayList;
import java.util.List;

import floats.FloatList;
import metrics.AngleMeasurer;
import shapes.Curve;
import shapes.Feature;
import shapes.MeasuredPolygon;
import shapes.FloatUtils;
import shapes.RoundedPolygon;
import shapes.ProgressFeature;

public final class PolygonMeasurer {
    private PolygonMeasurer() {
    }

    public static MeasuredPolygon measure(AngleMeasurer measurer, RoundedPolygon polygon) {
        List<Curve> cubics = polygon.cubics;
        int n = cubics.size();
        float[] lengths = new float[n];
        float total = 0f;
        for (int i = 0; i < n; i++) {
            lengths[i] = measurer.measure(cubics.get(i));
            total += lengths[i];
        }
        FloatList outline = new FloatList(n + 1);
        float[] starts = new float[n + 1];
        float sum = 0f;
        outline.add(0f);
        for (int i = 0; i < n; i++) {
            sum += lengths[i];
            // A shape that measures nothing gets equal shares.
            starts[i + 1] = i == n - 1 ? 1f : (total > 0f ? sum / total : (i + 1) / (float) n);
            outline.add(starts[i + 1]);
        }
        ArrayList<ProgressFeature> features = new ArrayList<>();
        for (Feature feature : polygon.features) {
            int first = -1;
            int last = -1;
            for (int i = 0; i < n; i++) {
                if (feature.curves.contains(cubics.get(i))) {
                    if (first < 0) {
                        first = i;
                    }
                    last = i;
                }
            }
            if (first < 0) {
                continue;
            }
            float progress = FloatUtils.positiveModulo((starts[first] + starts[last + 1]) / 2f, 1f);
            features.add(new ProgressFeature(progress, feature));
        }
        return new MeasuredPolygon(measurer, features, cubics, outline);
    }
}
