// Stand-in for kotlin.collections.ArraysKt under its shortened name (wa.k_2): f0 is toList.
package wa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static List f0(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
