// Stand-in for okhttp3.Request as the support chat names it (app.request.Request): url,
// method and body of one request.
package app.request;

import app.net.RequestBody;

public final class Request {
    public final String url;
    public final String method;
    public final RequestBody body;

    public Request(String url, String method, RequestBody body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
