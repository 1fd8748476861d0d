// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (shortened name kb.i_2): null checks that
// delegate to the real Intrinsics of kotlin-stdlib.
package kb;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {

    private i_2() {
    }

    /** checkNotNull: throws NullPointerException when value is null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue: the expression named by expression returned null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter: the parameter named by paramName received null. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
