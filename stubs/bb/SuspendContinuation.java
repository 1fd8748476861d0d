// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under a second shortened name: a
// thin subclass of the one the tree already has (continuation.BaseContinuation).
package bb;

import continuation.BaseContinuation;

import kotlin.coroutines.Continuation;

public abstract class SuspendContinuation extends BaseContinuation {
    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
