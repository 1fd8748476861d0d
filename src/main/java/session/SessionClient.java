package session;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.api.ApiException;
import app.auth.WebSessionClient;
import app.net.http.ApiConfig;
import app.payment2.PaymentAction;

import auth.SessionStore;

import responses.ApiResponse;

/**
 * The store's web session (WebSessionClient) under the name the account tasks use: the session
 * token is the cookie jar as exportCookies writes it, and a request first logs in again when the
 * session expired. The base URL is a setting (tests and the start point it at a local store server).
 */
public final class SessionClient extends WebSessionClient {
    /**
     * Base URL of the store API, without a trailing slash: the "tienda.store.url" system property,
     * else the default address of a local store server; the app's settings may override it.
     */
    public static volatile String baseUrl = System.getProperty("tienda.store.url", "http://127.0.0.1:8765");

    /** The app's store session, used by the static request helpers. */
    public static volatile SessionClient current;

    public final SessionStore store;

    public SessionClient(SessionStore store) {
        // baseUrl is read once here, so a later change affects only clients made afterwards.
        super(new ApiConfig(baseUrl));
        this.store = store;
        // The store points back to this client, and the newest client always replaces current.
        store.client = this;
        current = this;
    }

    @Override
    public void login(String login, String password) throws ApiException {
        // Credentials are saved only after super.login returns, so a failed login keeps the old
        // ones and the pending flag.
        super.login(login, password);
        store.login = login;
        store.password = password;
        store.reloginPending = false;
    }

    /** Puts back a saved session (after a failed login or on start). */
    public void restore(String token) {
        restoreCookies(token);
    }

    public String currentCookie() {
        return exportCookies();
    }

    /** The payment order of what the session holds (a recharge or the cart). */
    public PaymentAction fetch(int method) throws ApiException {
        return createOrder(method);
    }

    /** Sends a request with the session (see xc.ApiClient.request for the errors). */
    public ApiResponse request(String method, String path, JsonObject body) throws ApiException {
        // The login happens before sending, so the request carries the new cookies; a failed login
        // throws and nothing is sent.
        if (store.reloginPending) {
            // La sesión expiró: se entra de nuevo con las credenciales guardadas
            login(store.login, store.password);
        }
        dc.ApiResponse response = xc.ApiClient.request(httpClient, method, path, body);
        // The reply keeps the HTTP code as status, with the body and parsed JSON as they came.
        return new ApiResponse(response.code, (String) response.body, (JsonElement) response.json);
    }
}
