// Stand-in for OkHttp's Request (app.network.request.ApiClient): url, method and body of one call.
package app.network.request;

import app.network.client.ApiResponse;

public class ApiClient {

    public final String url;
    public final String method;
    public final ApiResponse body;

    public ApiClient(String url, String method, ApiResponse body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
