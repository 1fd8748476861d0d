// Stands in for androidx.graphics.shapes' DoubleMapper: pairs of outline progress values (start
// shape, end shape) that mapping.LinearMap.interpolate maps between.
package shapes;

import kotlin.Pair;

public final class DoubleMapper {
    public final float[] sourceValues;
    public final float[] targetValues;

    @SafeVarargs
    public DoubleMapper(Pair<Float, Float>... mappings) {
        // Values are not validated, unlike androidx.
        sourceValues = new float[mappings.length];
        targetValues = new float[mappings.length];
        for (int i = 0; i < mappings.length; i++) {
            sourceValues[i] = mappings[i].getFirst();
            targetValues[i] = mappings[i].getSecond();
        }
    }
}
