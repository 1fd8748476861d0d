// Stands in for kotlin.collections.EmptyList (internal in Kotlin): INSTANCE is the empty list.
package wa;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
