// Stand-in for OkHttp's Request (app.network.request.Request): url, method and body of one call.
package app.network.request;

import app.network.client.RequestBody;

public class Request {

    public final String url;
    public final String method;
    public final RequestBody body;

    public Request(String url, String method, RequestBody body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
