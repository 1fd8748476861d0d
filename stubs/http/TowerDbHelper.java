// Stands in for okhttp3.Cookie under a shortened name (okhttp is not served here): one cookie of
// the cookie jar (app.store.RecordStore); matches tells whether it goes with a request url.
package http;

public class TowerDbHelper {
    public final String name;
    public final String value;
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    public final boolean hostOnly;

    public TowerDbHelper(String name, String value, long expiresAt, String domain, String path,
            boolean secure, boolean httpOnly, boolean hostOnly) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.hostOnly = hostOnly;
    }

    /** Same domain (or a subdomain unless host-only), path prefix, and https for a secure one. */
    public boolean matches(RequestUrl url) {
        boolean domainMatch = hostOnly ? url.host.equals(domain)
                : url.host.equals(domain) || url.host.endsWith("." + domain);
        if (!domainMatch) {
            return false;
        }
        String requestPath = url.encodedPath;
        boolean pathMatch = requestPath.equals(path)
                || (requestPath.startsWith(path) && (path.endsWith("/") || requestPath.charAt(path.length()) == '/'));
        if (!pathMatch) {
            return false;
        }
        return !secure || url.isHttps();
    }
}
