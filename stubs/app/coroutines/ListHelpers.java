// Stands in for Kotlin's buildList helpers (createListBuilder and build, internal in Kotlin).
package app.coroutines;

import java.util.Collections;
import java.util.List;

import xa.ListBuilder;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static ListBuilder createListBuilder() {
        return new ListBuilder();
    }

    /**
     * This gives a read-only view of a builder that stays mutable, while Kotlin freezes the
     * builder itself, so adding to it afterwards throws there.
     */
    public static List build(ListBuilder builder) {
        return Collections.unmodifiableList(builder);
    }
}
