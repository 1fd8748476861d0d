// Stand-in for Kotlin's throwOnFailure, which the code calls on a result it may get boxed.
package xc;

public final class CoroutineHelpers {

    private CoroutineHelpers() {
    }

    /** Kotlin's throwOnFailure: a failed result (also inside a boxed kotlin.Result) is thrown. */
    public static void throwOnFailure(Object result) {
        if (result instanceof kotlin.Result) {
            try {
                java.lang.reflect.Field value = kotlin.Result.class.getDeclaredField("value");
                value.setAccessible(true);
                result = value.get(result);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        kotlin.ResultKt.throwOnFailure(result);
    }
}
