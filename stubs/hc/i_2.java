// Stand-in for okhttp3's RealCall under its shortened name (hc.i_2): s is "canceled", g the client,
// j the end of an exchange's request and response.
package hc;

import java.io.IOException;

public class i_2 {
    public boolean s;
    public Object g;

    /** messageDone: gives back the error, if any (no exchange state is kept here). */
    public IOException j(Object exchange, boolean requestDone, boolean responseDone, IOException e) {
        return e;
    }
}
