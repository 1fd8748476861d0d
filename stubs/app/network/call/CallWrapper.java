// Stand-in for OkHttp's RealCall (app.network.call.CallWrapper): enqueue sends the request on the
// client's pool (HttpURLConnection) and hands the answer or the failure to the callback.
package app.network.call;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.network.callback.ResponseCallback;
import app.network.client.HttpClientWrapper;
import app.network.request.Request;

public class CallWrapper {

    public final HttpClientWrapper client;
    public final Request request;

    public CallWrapper(HttpClientWrapper client, Request request) {
        this.client = client;
        this.request = request;
    }

    public void enqueue(ResponseCallback callback) {
        client.dispatcher.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
                conn.setConnectTimeout(client.connectTimeoutMs);
                conn.setReadTimeout(client.readTimeoutMs);
                conn.setRequestMethod(request.method);
                if (request.body != null) {
                    conn.setDoOutput(true);
                    if (request.body.contentType != null) conn.setRequestProperty("Content-Type", request.body.contentType);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(request.body.content);
                    }
                }
                int code = conn.getResponseCode();
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                if (in != null) {
                    try (in) {
                        in.transferTo(buf);
                    }
                }
                conn.disconnect();
                callback.onResponse(this, code, buf.toString(StandardCharsets.UTF_8));
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        });
    }
}
