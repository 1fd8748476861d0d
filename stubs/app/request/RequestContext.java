// Stand-in for okhttp3.Request as the support chat names it (app.request.RequestContext): url,
// method and body of one request.
package app.request;

import app.net.ApiResponse;

public final class RequestContext {
    public final String url;
    public final String method;
    public final ApiResponse body;

    public RequestContext(String url, String method, ApiResponse body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
