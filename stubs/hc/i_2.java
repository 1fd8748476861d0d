// Stand-in for okhttp3's RealCall under its shortened name (hc.i_2): s is "canceled", g the client,
// j the end of an exchange's request and response.
package hc;

import java.io.IOException;

public class i_2 {
    public boolean s;
    public Object g;
    public boolean requestBodyOpen = true;
    public boolean responseBodyOpen = true;

    /** messageDone: closes the finished halves and gives back the error, if any. */
    public IOException j(Object exchange, boolean requestDone, boolean responseDone, IOException e) {
        if (requestDone) requestBodyOpen = false;
        if (responseDone) responseBodyOpen = false;
        return e;
    }
}
