// Stand-in for OkHttp's OkHttpClient.Builder (app.network.client.BodyFactory): the timeouts a new
// HttpClientWrapper takes.
package app.network.client;

public class BodyFactory {
    public int connectTimeoutMs = 10000;
    public int readTimeoutMs = 10000;
}
