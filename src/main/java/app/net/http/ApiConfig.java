/*
 * Sends one JSON request at a time to the store and keeps its cookie session in cookieJar.
 * sendRequest attaches the stored cookies that match the url, writes the body, and passes each
 * Set-Cookie header through parseCookie into a cookie scoped to that url. It saves those cookies
 * before reading the body, so the next call to a matching url sends them. The answer comes back as
 * the status, the raw text and the parsed JSON.
 */
package app.net.http;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.ApiException;
import app.store.RecordStore;

import dc.ApiResponse;
import dc.Cookie;
import dc.CookieBuilder;

import http.RequestUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xc.Hostnames;

/**
 * HTTP client of the store web session (app.auth.WebSessionClient): sends JSON requests to the
 * store at baseUrl with the cookies of cookieJar that match the url, and keeps the cookies each
 * answer sets.
 */
public final class ApiConfig extends client.ApiClient implements config.ApiConfig {
    // kind 0: a plain list of dc.Cookie
    public final RecordStore cookieJar = new RecordStore(0);

    /** baseUrl without a trailing slash, e.g. session.SessionClient.baseUrl. */
    public ApiConfig(String baseUrl) {
        super(baseUrl);
    }

    /** One HTTP exchange; network failures become "network_error". */
    public ApiResponse sendRequest(String method, String path, JsonObject body) throws ApiException {
        // The same address as the connection below, in the form the cookie jar and parseCookie use
        // to match host and path.
        RequestUrl url = new RequestUrl(baseUrl + path);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Accept", "application/json");
            StringBuilder cookies = new StringBuilder();
            // Stored cookies for this url are joined as name=value pairs, e.g. a=1 and b=2 give
            // "a=1; b=2"; with none, no Cookie header is sent.
            for (Object item : cookieJar.loadCookies(url)) {
                Cookie cookie = (Cookie) item;
                if (cookies.length() > 0) cookies.append("; ");
                cookies.append(cookie.name).append('=').append(cookie.value);
            }
            if (cookies.length() > 0) conn.setRequestProperty("Cookie", cookies.toString());
            if (body != null) {
                byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(bytes);
                }
            }
            // getResponseCode sends the request and waits for the answer; the headers are read
            // after it.
            int code = conn.getResponseCode();
            ArrayList<Cookie> received = new ArrayList<>();
            for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                // The status line comes with a null key, so it is skipped before matching;
                // Set-Cookie is matched without regard to case.
                if (header.getKey() == null || !header.getKey().equalsIgnoreCase("Set-Cookie")) continue;
                for (String value : header.getValue()) {
                    Cookie cookie = parseCookie(url, value);
                    if (cookie != null) received.add(cookie);
                }
            }
            // Cookies are saved even for error statuses, and before the body is read.
            if (!received.isEmpty()) cookieJar.saveCookies(url, received);
            // Answers of 400 and above carry their body in the error stream, which may be null;
            // then the text is empty.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : readAll(in);
            Object json = null;
            if (!text.trim().isEmpty()) {
                try {
                    // Text that is not JSON leaves json null but is still returned as text.
                    json = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            return new ApiResponse(code, text, json);
        } catch (IOException e) {
            throw new ApiException("Error de red, intente más tarde", 0, "network_error", null, e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** One Set-Cookie header as a cookie of url; null when it is malformed or for another domain. */
    private static Cookie parseCookie(RequestUrl url, String header) {
        HttpCookie parsed;
        try {
            parsed = HttpCookie.parse("Set-Cookie: " + header).get(0);
        } catch (RuntimeException e) {
            return null;
        }
        CookieBuilder builder = new CookieBuilder();
        try {
            builder.name(parsed.getName());
            builder.value(parsed.getValue());
        } catch (IllegalArgumentException e) {
            return null;
        }
        // A negative max age means the header gave no expiry, and the cookie stays non-persistent.
        // E.g. 3600 gives now plus 3,600,000 ms; very large values are capped in seconds and again
        // in milliseconds.
        long maxAge = parsed.getMaxAge();
        if (maxAge >= 0) {
            // Max-Age (or Expires, which HttpCookie turns into it); 0 deletes the cookie
            long expiresAt = maxAge == 0 ? Long.MIN_VALUE : System.currentTimeMillis() + Math.min(maxAge, 253402300799L) * 1000L;
            builder.expiresAt = expiresAt > 253402300799999L ? 253402300799999L : expiresAt;
            builder.persistent = true;
        }
        String domain = parsed.getDomain();
        // Without a Domain attribute the cookie is host-only. With one, a leading dot is dropped
        // and the request host must equal it or end in a dot plus it: for ".store.test",
        // "shop.store.test" passes and "otherstore.test" is rejected.
        if (domain == null) {
            builder.domain = url.host;
            builder.hostOnly = true;
        } else {
            String host = Hostnames.toCanonicalHost(domain.startsWith(".") ? domain.substring(1) : domain);
            if (host == null || !(url.host.equals(host) || url.host.endsWith("." + host))) return null;
            builder.domain = host;
        }
        String path = parsed.getPath();
        // A missing or relative Path defaults to the request path up to its last slash:
        // "/api/v1/login" gives "/api/v1", and "/login" gives "/".
        if (path == null || !path.startsWith("/")) {
            int slash = url.encodedPath.lastIndexOf('/');
            path = slash <= 0 ? "/" : url.encodedPath.substring(0, slash);
        }
        builder.path(path);
        builder.secure = parsed.getSecure();
        builder.httpOnly = parsed.isHttpOnly();
        return builder.build();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
