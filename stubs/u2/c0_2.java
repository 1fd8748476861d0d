// Stand-in for a merged library helper under the shortened name u2.c0_2. Written so far: n, Room's
// SQLite.execSQL (runs one statement on a connection); o, NavGraph.findStartDestination. Its other
// member (t: a future of a coroutine block) waits for the types it takes.
package u2;

import j2.a_2;
import j2.c_2;

public final class c0_2 {
    private c0_2() {
    }

    /** execSQL: prepares sql on the connection and steps it once. */
    public static void n(a_2 connection, String sql) {
        c_2 statement = connection.U(sql);
        try {
            statement.L();
        } finally {
            statement.close();
        }
    }

    /** findStartDestination: the graph's start node, followed through nested graphs to a screen. */
    public static r1.s_2 o(r1.t_2 graph) {
        r1.s_2 node = graph;
        while (node instanceof r1.t_2) {
            r1.t_2 inner = (r1.t_2) node;
            node = inner.h(inner.startDestId);
        }
        return node;
    }
}
