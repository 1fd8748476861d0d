// Stands in for two Kotlin-generated helpers under one shortened name: Room's DBUtil.performBlocking
// (V) and the standard library's listOf(element) (O).
package app.coroutines;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class k0_2 {
    private k0_2() {
    }

    /** performBlocking: runs the DAO block with a connection of the database. */
    public static Object V(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        return ((DatabaseBase) database).performBlocking(readOnly, inTransaction, block::invoke);
    }

    /** listOf(element) */
    public static List O(Object element) {
        return Collections.singletonList(element);
    }
}
