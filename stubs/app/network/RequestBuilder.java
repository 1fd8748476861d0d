// Stand-in for OkHttp's Request.Builder (app.network.RequestBuilder).
package app.network;

import app.network.client.ApiResponse;
import app.network.request.ApiClient;

public class RequestBuilder {

    private String url;
    private String method = "GET";
    private ApiResponse body;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder method(String method, ApiResponse body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public ApiClient build() {
        if (url == null) throw new IllegalStateException("url == null");
        return new ApiClient(url, method, body);
    }
}
