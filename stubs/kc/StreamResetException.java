// Stand-in for okhttp3's StreamResetException (kc.StreamResetException): errorCode is the HTTP/2
// error code (8 CANCEL... as sent by the peer).
package kc;

import java.io.IOException;

public class StreamResetException extends IOException {
    public final int errorCode;

    public StreamResetException(int errorCode) {
        // The message shows the number; okhttp's shows the ErrorCode name.
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
