// Stands in for kotlin.coroutines.CoroutineContext under a shortened name: wraps the real context.
package za;

import kotlin.coroutines.CoroutineContext;

public final class h_2 {
    public final CoroutineContext context;

    public h_2(CoroutineContext context) {
        this.context = context;
    }
}
