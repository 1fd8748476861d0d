// Stands in for Kotlin's collection builders (listOf, buildList's createListBuilder and build).
package app.coroutines;

import java.util.Collections;
import java.util.List;

import xa.ListBuilder;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static ListBuilder createListBuilder() {
        return new ListBuilder();
    }

    public static List build(ListBuilder builder) {
        return Collections.unmodifiableList(builder);
    }
}
