package app.coroutines;

import continuation.BaseContinuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspending call that takes a name and a one-argument function.
 */
public interface Caller {
    /**
     * Returns either the call's result or a suspension marker; completion is resumed later when
     * the call suspends.
     */
    Object call(String name, Function1 source, BaseContinuation completion);
}
