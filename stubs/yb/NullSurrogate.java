// Stands in for kotlinx.coroutines' NullSurrogate (internal in kotlinx): NULL is the symbol a state
// flow keeps in place of null.
package yb;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class NullSurrogate {
    public static final Object NULL = NullSurrogateKt.NULL;

    private NullSurrogate() {
    }
}
