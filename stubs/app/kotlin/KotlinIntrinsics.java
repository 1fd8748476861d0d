// Stands in for kotlin.jvm.internal.Intrinsics under a shortened name: argument null checks.
package app.kotlin;

public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
