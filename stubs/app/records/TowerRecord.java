// Stand-in for okhttp3.Request.Builder as the support chat names it (app.records.TowerRecord).
// The support server's address is a setting (SupportRepository.baseUrl): a URL on the default
// host https://support.example is sent to the configured base instead.
package app.records;

import app.net.ApiResponse;
import app.repository.SupportRepository;
import app.request.RequestContext;

public final class TowerRecord {
    String url;
    String method = "GET";
    ApiResponse body;

    public TowerRecord setUrl(String url) {
        if (url.startsWith(SupportRepository.DEFAULT_BASE_URL)) {
            url = SupportRepository.baseUrl + url.substring(SupportRepository.DEFAULT_BASE_URL.length());
        }
        this.url = url;
        return this;
    }

    public TowerRecord setMethod(String method, ApiResponse body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public RequestContext build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new RequestContext(url, method, body);
    }
}
