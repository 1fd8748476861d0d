// Stand-in for okhttp3's RealConnection under its shortened name (hc.l_2): n refused streams, j_2
// "no new exchanges", l route failures, g the HTTP/2 connection, m successes, b the route; d records
// a route that failed to connect.
package hc;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class l_2 {
    public static final Set<Object> failedRoutes = new LinkedHashSet<>();

    public int n;
    public boolean j_2;
    public int l;
    public Object g;
    public int m;
    public Object b;

    /** connectFailed. */
    public static void d(Object client, Object route, IOException failure) {
        synchronized (failedRoutes) {
            failedRoutes.add(route);
        }
    }
}
