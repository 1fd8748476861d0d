// Stands in for androidx.graphics.shapes' feature mapping: for each feature of the shorter list,
// the nearest (along the outline) not yet taken feature of the longer list, in the shorter list's
// order.
package mapping;

import java.util.ArrayList;
import java.util.List;

import shapes.ProgressFeature;

public final class FeatureMapping {
    private FeatureMapping() {
    }

    private static float distance(float a, float b) {
        float d = Math.abs(a - b);
        return Math.min(d, 1f - d);
    }

    public static List<ProgressFeature> matchFeatures(List<ProgressFeature> shorter, List<ProgressFeature> longer) {
        ArrayList<ProgressFeature> free = new ArrayList<>(longer);
        ArrayList<ProgressFeature> matched = new ArrayList<>(shorter.size());
        for (ProgressFeature feature : shorter) {
            ProgressFeature best = null;
            for (ProgressFeature candidate : free) {
                if (best == null || distance(feature.progress, candidate.progress) < distance(feature.progress, best.progress)) {
                    best = candidate;
                }
            }
            if (best == null) {
                break;
            }
            free.remove(best);
            matched.add(best);
        }
        return matched;
    }
}
