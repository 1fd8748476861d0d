// Stands in for kotlinx.coroutines' NullSurrogate under a shortened name: b is the NULL symbol a
// state flow keeps in place of null.
package yb;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class b_2 {
    public static final Object b = NullSurrogateKt.NULL;

    private b_2() {
    }
}
