// Stand-in for okhttp3's RealConnection (hc.RealConnection): its counts of refused streams, route
// failures and successes, the "no new exchanges" flag, the HTTP/2 connection and the route;
// connectFailed records a route that failed to connect.
package hc;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealConnection {
    public static final Set<Object> failedRoutes = new LinkedHashSet<>();

    public int refusedStreamCount;
    public boolean noNewExchanges;
    public int routeFailureCount;
    public Object http2Connection;
    public int successCount;
    public Object route;

    public static void connectFailed(Object client, Object route, IOException failure) {
        synchronized (failedRoutes) {
            failedRoutes.add(route);
        }
    }
}
