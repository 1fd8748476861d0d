// Stands in for Kotlin's kotlin.collections.CollectionsKt (app.collections.CollectionsKt): toSet.
package app.collections;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionsKt {

    private CollectionsKt() {
    }

    /** A read-only copy keeping the iteration order. */
    public static Set toSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return Collections.unmodifiableSet(set);
    }
}
