// Stands in for okhttp3.HttpUrl (okhttp is not served here): the scheme, host and path of a
// request, as cookie matching reads them.
package http;

import java.net.URI;
import java.util.Locale;

public final class RequestUrl {
    public final String scheme;
    public final String host;
    public final String encodedPath;

    public RequestUrl(String url) {
        URI uri = URI.create(url);
        this.scheme = uri.getScheme().toLowerCase(Locale.ROOT);
        this.host = uri.getHost().toLowerCase(Locale.ROOT);
        String path = uri.getRawPath();
        this.encodedPath = path == null || path.isEmpty() ? "/" : path;
    }

    public boolean isHttps() {
        return "https".equals(scheme);
    }
}
