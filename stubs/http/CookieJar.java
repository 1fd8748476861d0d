// Stands in for okhttp3.CookieJar (okhttp is not served here): keeps the cookies of the answers
// (saveCookies) and gives those that go with a request (loadCookies).
// app.store.RecordStore is the one the portal client uses.
package http;

import java.util.List;

public interface CookieJar {
    void saveCookies(RequestUrl url, List<?> cookies);

    List<?> loadCookies(RequestUrl url);
}
