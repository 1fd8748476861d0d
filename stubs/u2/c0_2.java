// Stand-in for a merged library helper under the shortened name u2.c0_2. Written so far: n, Room's
// SQLite.execSQL (runs one statement on a connection). Its other members (t: a future of a
// coroutine block; o: a navigation graph's start destination) wait for the types they take.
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
}
