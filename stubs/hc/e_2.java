// Stand-in for okhttp3's ExchangeFinder under its shortened name (hc.e_2): c counts the failures of
// the route being tried.
package hc;

import java.io.IOException;

public class e_2 {
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    /** trackFailure. */
    public void c(IOException e) {
        if (e instanceof kc.b0_2 && ((kc.b0_2) e).g == 8) {
            refusedStreamCount++;
        } else if (e instanceof kc.a_2) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
