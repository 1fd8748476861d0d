// Stands in for androidx.graphics.shapes' float helpers under a shortened name.
package shapes;

public final class Geometry {
    private Geometry() {
    }

    /** The remainder of num / mod taken into [0, mod). */
    public static float positiveModulo(float num, float mod) {
        return (num % mod + mod) % mod;
    }
}
