// Stands in for okhttp3.Cookie.Builder (okhttp is not served here): name(), value() and path()
// set those checked, the other fields are set directly; build() makes the dc.Cookie.
package dc;

public final class CookieBuilder {
    public String name;
    public String value;
    /**
     * Set directly here, unlike okhttp's expiresAt(), which clamps the date to this maximum and
     * marks the cookie persistent; here persistent stays separate.
     */
    public long expiresAt = 253402300799999L;
    public String domain;
    public String path = "/";
    public boolean secure;
    public boolean httpOnly;
    public boolean persistent;
    public boolean hostOnly;

    public CookieBuilder name(String name) {
        if (!name.trim().equals(name)) throw new IllegalArgumentException("name is not trimmed");
        this.name = name;
        return this;
    }

    public CookieBuilder value(String value) {
        if (!value.trim().equals(value)) throw new IllegalArgumentException("value is not trimmed");
        this.value = value;
        return this;
    }

    public CookieBuilder path(String path) {
        if (!path.startsWith("/")) throw new IllegalArgumentException("path must start with '/'");
        this.path = path;
        return this;
    }

    public Cookie build() {
        if (name == null) throw new NullPointerException("builder.name == null");
        if (value == null) throw new NullPointerException("builder.value == null");
        if (domain == null) throw new NullPointerException("builder.domain == null");
        return new Cookie(name, value, expiresAt, domain, path, secure, httpOnly, persistent, hostOnly);
    }
}
