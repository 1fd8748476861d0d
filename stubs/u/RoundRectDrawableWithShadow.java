// Stands in for androidx.cardview's package-private RoundRectDrawableWithShadow padding helpers:
// a is the horizontal padding, b the vertical (1.5 times the shadow), each plus the corner part
// when corners are padded.
package u;

public final class RoundRectDrawableWithShadow {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private RoundRectDrawableWithShadow() {
    }

    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float b(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
    }
}
