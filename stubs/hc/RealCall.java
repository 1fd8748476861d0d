// Stand-in for okhttp3's RealCall (hc.RealCall): canceled, the client, and messageDone, the end of
// an exchange's request and response.
package hc;

import java.io.IOException;

public class RealCall {
    public boolean canceled;
    public Object client;

    /** Gives back the error, if any (no exchange state is kept here). */
    public IOException messageDone(Object exchange, boolean requestDone, boolean responseDone,
            IOException e) {
        return e;
    }
}
