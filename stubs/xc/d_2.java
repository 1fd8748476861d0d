// Stand-in for the JSON helper the build folded under the shortened name xc.d_2: the text of a
// member of a JSON object (j), as app.api.ApiClient.readString reads it; and a coroutine context
// made of a dispatcher and a job (r).
package xc;

import aa.h_2;

public final class d_2 {

    private d_2() {
    }

    /** The member's text when it is a primitive, else null (also for a null object). */
    public static String j(h_2 json, String key) {
        return app.api.ApiClient.readString(json, key);
    }

    /** Kotlin's throwOnFailure: a failed result (also inside a boxed kotlin.Result) is thrown. */
    public static void C(Object result) {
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

    /** Preconditions.checkArgument(expression, message). */
    public static void c(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Preconditions.checkArgumentNonnegative(value). */
    public static int d(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /** CoroutineContext.plus: the dispatcher together with the job. */
    public static kotlin.coroutines.CoroutineContext r(kotlinx.coroutines.CoroutineDispatcher dispatcher, kotlinx.coroutines.CompletableJob job) {
        return dispatcher.plus(job);
    }
}
