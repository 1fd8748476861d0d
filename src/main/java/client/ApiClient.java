package client;

import aa.e_2;
import aa.h_2;
import aa.j;

/**
 * The store API as the recharge and payment code reach it: its base URL (a setting, so tests may
 * point it elsewhere), plus reading a text field of a JSON answer. Its HTTP client is
 * app.net.http.ApiConfig.
 */
public class ApiClient {
    public volatile String baseUrl;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The text of a field of a JSON object; null when missing or not a plain value. */
    public static String getString(h_2 object, String key) {
        if (object == null) return null;
        e_2 value = object.o(key);
        return value instanceof j ? value.j() : null;
    }
}
