// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (internal in Kotlin): a thin
// subclass of the real class, so the state machines of suspending calls resume as Kotlin's do.
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public BaseContinuation(Continuation completion) {
        super((Continuation<Object>) completion);
    }
}
