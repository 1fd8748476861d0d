// Stand-in for okhttp3.OkHttpClient as the support chat names it (app.net.HttpClient): okhttp is not
// served here, so the client is the connect and read timeouts HttpCall opens connections with.
package app.net;

public final class HttpClient {
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    public HttpClient() {
        this(15000, 15000);
    }

    public HttpClient(int connectTimeoutMs, int readTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }
}
