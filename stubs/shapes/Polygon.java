// Stands in for androidx.graphics.shapes' DoubleMapper under a shortened name: pairs of outline
// progress values (start shape, end shape) that mapping.CredentialStore.interpolate maps between.
package shapes;

import kotlin.Pair;

public final class Polygon {
    public final float[] sourceValues;
    public final float[] targetValues;

    @SafeVarargs
    public Polygon(Pair<Float, Float>... mappings) {
        sourceValues = new float[mappings.length];
        targetValues = new float[mappings.length];
        for (int i = 0; i < mappings.length; i++) {
            sourceValues[i] = mappings[i].getFirst();
            targetValues[i] = mappings[i].getSecond();
        }
    }
}
