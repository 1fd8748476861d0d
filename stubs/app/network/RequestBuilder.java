// Stand-in for OkHttp's Request.Builder (app.network.RequestBuilder).
package app.network;

import app.network.client.RequestBody;
import app.network.request.Request;

public class RequestBuilder {

    private String url;
    private String method = "GET";
    private RequestBody body;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public Request build() {
        if (url == null) throw new IllegalStateException("url == null");
        return new Request(url, method, body);
    }
}
