// Stands in for the continuation class the Kotlin compiler makes for MultiTargetHandler.collect:
// keeps its label and the result it is resumed with.
package app.coroutines;

import continuation.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class SuspendStateHolder extends BaseContinuation {
    /** The MultiTargetHandler whose collect made it. */
    public final Object owner;
    public Object result;
    public int label;

    public SuspendStateHolder(Object owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /** A state flow's collect never ends normally: a resume only rethrows what stopped it. */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        xc.CoroutineHelpers.throwOnFailure(result);
        throw new aa.NothingValueException(6);
    }
}
