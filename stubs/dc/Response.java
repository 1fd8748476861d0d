// Stands in for okhttp3.Response (okhttp is not served here): the status code and the body stream
// of an HTTP answer; isSuccessful tells a 2xx answer; close releases the body.
package dc;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class Response implements Closeable {
    public final int code;
    public final InputStream body;

    public Response(int code, InputStream body) {
        this.code = code;
        this.body = body;
    }

    /** isSuccessful: a code in [200, 300). */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public void close() {
        // okhttp's close() throws on a null body; this stub just returns.
        if (body == null) {
            return;
        }
        try {
            body.close();
        } catch (IOException ignored) {
            // A body that fails to close has nothing left for the caller to read.
        }
    }
}
