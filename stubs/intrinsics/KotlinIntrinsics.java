// Stands in for kotlin.jvm.internal.Intrinsics under a shortened name: each member hands on to the
// real Kotlin runtime.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName == null ? "node" : propertyName);
    }
}
