// Stand-in for okhttp3's StreamResetException under its shortened name (kc.b0_2): g is the HTTP/2
// error code (8 CANCEL... as sent by the peer).
package kc;

import java.io.IOException;

public class b0_2 extends IOException {
    public final int g;

    public b0_2(int errorCode) {
        super("stream was reset: " + errorCode);
        this.g = errorCode;
    }
}
