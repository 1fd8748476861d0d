// Stand-in for kotlin.jvm.internal.Intrinsics under the name checks.KotlinIntrinsics: the
// parameter null check, from the real Intrinsics of kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    /** checkNotNullParameter: the parameter named paramName received null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
