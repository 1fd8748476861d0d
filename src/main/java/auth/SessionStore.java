package auth;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Session state of the store client: the cookies the server set, the user id (the session
 * cookie) and the credentials kept for a new login when the session expires.
 */
public final class SessionStore {

    /** Cookies by name, sent on every request. */
    public static final class Tokens {
        public final Map<String, String> cookies = new LinkedHashMap<>();

        public synchronized void clearToken() {
            cookies.clear();
        }

        public synchronized String get(String name) {
            return cookies.get(name);
        }

        public synchronized void put(String name, String value) {
            cookies.put(name, value);
        }

        public synchronized String header() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : cookies.entrySet()) {
                if (sb.length() > 0) sb.append("; ");
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
            return sb.toString();
        }
    }

    public final Tokens tokens = new Tokens();
    private volatile String userId;
    public volatile String login;
    public volatile String password;
    /** Set when the session expired: the client logs in again before its next request. */
    public volatile boolean reloginPending;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // El id de usuario es la cookie de sesión: restaurarlo reabre la sesión guardada
        if (userId != null && !userId.isEmpty()) {
            tokens.put("sessionid", userId);
        }
    }

    /** Keeps the login and password; the next request logs in with them first. */
    public void setCredentials(String login, String password) {
        this.login = login;
        this.password = password;
        this.reloginPending = login != null && password != null;
    }
}
