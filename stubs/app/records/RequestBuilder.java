// Stand-in for okhttp3.Request.Builder as the support chat names it (app.records.RequestBuilder).
// The support server's address is a setting (SupportRepository.baseUrl): a URL on the default
// host https://support.example is sent to the configured base instead.
package app.records;

import app.net.RequestBody;
import app.repository.SupportRepository;
import app.request.Request;

public final class RequestBuilder {
    String url;
    String method = "GET";
    RequestBody body;

    public RequestBuilder setUrl(String url) {
        if (url.startsWith(SupportRepository.DEFAULT_BASE_URL)) {
            url = SupportRepository.baseUrl + url.substring(SupportRepository.DEFAULT_BASE_URL.length());
        }
        this.url = url;
        return this;
    }

    public RequestBuilder setMethod(String method, RequestBody body) {
        // Method and body go unchecked; OkHttp's Request.Builder throws for a GET with a body or a
        // POST without one.
        this.method = method;
        this.body = body;
        return this;
    }

    public Request build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new Request(url, method, body);
    }
}
