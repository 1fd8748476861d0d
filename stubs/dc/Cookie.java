// Stands in for okhttp3.Cookie (okhttp is not served here): one cookie of the jar
// app.store.RecordStore; matches tells whether it goes with a request url. dc.CookieBuilder builds
// it.
package dc;

import http.RequestUrl;

public final class Cookie {
    public final String name;
    public final String value;
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    public final boolean hostOnly;
    /** False for a session cookie (no Expires / Max-Age). */
    public final boolean persistent;

    public Cookie(String name, String value, long expiresAt, String domain, String path,
            boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.hostOnly = hostOnly;
        this.persistent = persistent;
    }

    /** Same domain (or a subdomain unless host-only), path prefix, and https for a secure one. */
    public boolean matches(RequestUrl url) {
        // okhttp never lets an IP-address host match a parent domain; this stub does.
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
