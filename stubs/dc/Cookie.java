// Stands in for okhttp3.Cookie under the name app.auth.WebSessionClient uses (okhttp is not served
// here): one cookie of the jar app.store.RecordStore, which matches it to request urls through
// http.TowerDbHelper. dc.j builds it.
package dc;

import http.TowerDbHelper;

public final class Cookie extends TowerDbHelper {
    /** False for a session cookie (no Expires / Max-Age). */
    public final boolean persistent;

    public Cookie(String name, String value, long expiresAt, String domain, String path,
            boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        super(name, value, expiresAt, domain, path, secure, httpOnly, hostOnly);
        this.persistent = persistent;
    }
}
