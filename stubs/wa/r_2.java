// Stand-in for kotlin.collections.EmptyList under its shortened name (wa.r_2): g is the empty list.
package wa;

import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static final List g = Collections.emptyList();

    private r_2() {
    }
}
