// Stand-in for okhttp3's Call (app.http.HttpCall): okhttp is not served here, so one request runs
// over HttpURLConnection. enqueue runs it on a background thread and hands the answer
// (dc.Response) or the failure to the callback; cancel disconnects it.
package app.http;

import app.net.HttpClient;
import app.request.Request;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpCall {
    static final ExecutorService DISPATCHER = Executors.newCachedThreadPool();

    public final HttpClient client;
    public final Request request;
    volatile HttpURLConnection connection;
    volatile boolean canceled;

    public HttpCall(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /** Runs the request now; the answer's body must be closed by the caller. */
    public dc.Response execute() throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        connection = conn;
        conn.setConnectTimeout(client.connectTimeoutMs);
        conn.setReadTimeout(client.readTimeoutMs);
        conn.setRequestMethod(request.method);
        if (request.body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", request.body.contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request.body.content);
            }
        }
        int code = conn.getResponseCode();
        InputStream stream = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        return new dc.Response(code, stream != null ? stream : new ByteArrayInputStream(new byte[0]));
    }

    /**
     * Runs the request in the background: onResponse(answer) on an answer, onFailure() when it
     * could not be made.
     */
    public void enqueue(dc.Callback callback) {
        DISPATCHER.execute(() -> {
            dc.Response response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure();
                return;
            }
            callback.onResponse(response);
        });
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }
}
