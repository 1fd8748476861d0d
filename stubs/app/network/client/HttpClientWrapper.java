// Stand-in for OkHttp's OkHttpClient (app.network.client.HttpClientWrapper): timeouts and the pool
// that runs enqueued calls.
package app.network.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClientWrapper {

    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    /**
     * Runs every enqueued call at once, unlike OkHttp's dispatcher, which queues calls beyond 64
     * running, or 5 per host.
     */
    public final ExecutorService dispatcher = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "OkHttp Dispatcher");
        t.setDaemon(true);
        return t;
    });

    public HttpClientWrapper(HttpClientBuilder builder) {
        this.connectTimeoutMs = builder.connectTimeoutMs;
        this.readTimeoutMs = builder.readTimeoutMs;
    }
}
