// Stands in for the suspending body that app.coroutines.SuspendContinuation (a Kotlin suspend
// lambda) runs: execute(source, continuation) calls it once; it gives its result, or
// COROUTINE_SUSPENDED when it will resume the continuation later.
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendSource {
    Object run(Continuation<?> continuation);

    static Object execute(SuspendSource source, Continuation<?> continuation) {
        return source.run(continuation);
    }
}
