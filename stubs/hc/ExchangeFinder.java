// Stand-in for okhttp3's ExchangeFinder (hc.ExchangeFinder): trackFailure counts the failures of
// the route being tried.
package hc;

import java.io.IOException;

public class ExchangeFinder {
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    public void trackFailure(IOException e) {
        if (e instanceof kc.StreamResetException && ((kc.StreamResetException) e).errorCode == 8) {
            refusedStreamCount++;
        } else if (e instanceof kc.ConnectionShutdownException) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
