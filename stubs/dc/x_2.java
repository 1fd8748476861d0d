// Stands in for okhttp3.Response under a shortened name (okhttp is not served here): the status
// code j and the body stream of an HTTP answer; g tells a 2xx answer; close releases the body.
package dc;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class x_2 implements Closeable {
    public final int j;
    public final InputStream body;

    public x_2(int code, InputStream body) {
        this.j = code;
        this.body = body;
    }

    /** isSuccessful: a code in [200, 300). */
    public boolean g() {
        return j >= 200 && j < 300;
    }

    @Override
    public void close() {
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
