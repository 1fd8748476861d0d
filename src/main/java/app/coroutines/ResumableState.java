/*
 * Saves the label, result and receiver of a suspending call and re-enters the owner's static
 * invoke when resumed.
 */
package app.coroutines;

import continuation.BaseContinuation;

/**
 * Continuation state of a suspending call made through {@link SuspendContinuation}.
 */
public final class ResumableState extends BaseContinuation {
    public final SuspendContinuation owner;
    public Object result;
    public int label;
    public int receiver;

    public ResumableState(SuspendContinuation owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and keeps the lower bits; for example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return SuspendContinuation.invoke(owner, this);
    }
}
