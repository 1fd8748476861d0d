// Stands in for androidx.graphics.shapes' float helpers (positiveModulo).
package shapes;

public final class FloatUtils {
    private FloatUtils() {
    }

    /** The remainder of num / mod taken into [0, mod). */
    public static float positiveModulo(float num, float mod) {
        return (num % mod + mod) % mod;
    }
}
