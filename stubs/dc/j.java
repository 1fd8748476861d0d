// Stands in for okhttp3.Cookie.Builder under a shortened name (okhttp is not served here):
// a name, b value, c expiresAt, d domain, e path, f secure, g httpOnly, h persistent, i hostOnly;
// b(name), d(value), c(path) set them checked; a() builds the dc.Cookie.
package dc;

public final class j {
    public String a;
    public String b;
    public long c = 253402300799999L;
    public String d;
    public String e = "/";
    public boolean f;
    public boolean g;
    public boolean h;
    public boolean i;

    public j b(String name) {
        if (!name.trim().equals(name)) throw new IllegalArgumentException("name is not trimmed");
        this.a = name;
        return this;
    }

    public j d(String value) {
        if (!value.trim().equals(value)) throw new IllegalArgumentException("value is not trimmed");
        this.b = value;
        return this;
    }

    public j c(String path) {
        if (!path.startsWith("/")) throw new IllegalArgumentException("path must start with '/'");
        this.e = path;
        return this;
    }

    public Cookie a() {
        if (a == null) throw new NullPointerException("builder.name == null");
        if (b == null) throw new NullPointerException("builder.value == null");
        if (d == null) throw new NullPointerException("builder.domain == null");
        return new Cookie(a, b, c, d, e, f, g, h, i);
    }
}
