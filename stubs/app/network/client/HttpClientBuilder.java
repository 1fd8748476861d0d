// Stand-in for OkHttp's OkHttpClient.Builder (app.network.client.HttpClientBuilder): the timeouts a new
// HttpClientWrapper takes.
package app.network.client;

public class HttpClientBuilder {
    public int connectTimeoutMs = 10000;
    public int readTimeoutMs = 10000;
}
