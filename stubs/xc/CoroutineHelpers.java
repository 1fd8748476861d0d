// Stand-in for two small coroutine helpers merged under one name: Kotlin's throwOnFailure and a
// coroutine context made of a dispatcher and a job (plus).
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

    /** CoroutineContext.plus: the dispatcher together with the job. */
    public static za.h_2 plus(ub.r_2 dispatcher, ub.w0_2 job) {
        return new za.h_2(dispatcher.plus(job.job));
    }
}
