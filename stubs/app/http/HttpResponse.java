// Stands in for the HTTP client's response: status code and body, closed when read.
package app.http;

import java.io.Closeable;
import java.io.IOException;

public final class HttpResponse implements Closeable {
    public final int code;
    public final HttpBody body;

    public HttpResponse(int code, HttpBody body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public void close() throws IOException {
        if (body != null) body.close();
    }
}
