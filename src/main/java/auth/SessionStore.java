package auth;

import app.auth.WebSessionClient;

/**
 * Session state of the store client: its cookies (the client's cookie jar; the user id is the jar
 * as exportCookies writes it) and the credentials kept for a new login when the session expires.
 * It is the store session the operations read, under both of their names.
 */
public final class SessionStore extends app.session.ApiSession {

    /** The profile editor's requests go through the current session client (ApiRequests.send). */
    public SessionStore() {
        super(null);
    }

    /** The session's cookies. */
    public final class Tokens {
        public void clearToken() {
            // The cookie jar is the session, so clearing it logs out locally. client must already
            // be set.
            client.httpClient.cookieJar.clear();
        }
    }

    public final Tokens tokens = new Tokens();
    /** The client whose cookies these are; set by session.SessionClient. */
    public WebSessionClient client;
    /**
     * These are volatile so a value set on one thread is seen by the next request on another.
     */
    public volatile String login;
    public volatile String password;
    /** Set when the session expired: the client logs in again before its next request. */
    public volatile boolean reloginPending;

    public String getUserId() {
        // client must be set before this is called, or the call fails with a NullPointerException.
        return client.exportCookies();
    }

    public void setUserId(String userId) {
        // El id de usuario son las cookies de la sesión: restaurarlo reabre la sesión guardada
        if (userId != null && !userId.isEmpty()) {
            client.restoreCookies(userId);
        }
    }

    /** Keeps the login and password; the next request logs in with them first. */
    public void setCredentials(String login, String password) {
        this.login = login;
        this.password = password;
        // A relogin is requested only when both values are present. Passing a null cancels any
        // pending relogin.
        this.reloginPending = login != null && password != null;
    }
}
