/*
 * Immutable outcome of a portal operation: a numeric code, a user-facing message and an optional
 * session, with static factories for most codes.
 */
package app.elvetix;

import androidx.annotation.NonNull;

public final class ElvetixResult {

    /**
     * 1 success, 2 already connected, 3 wrong credentials, 4 no balance, 5 too many attempts, 6
     * logged out, 7 network error, 8 other error; code 3 has no factory and is built directly by
     * callers.
     */
    public final int code;
    @NonNull
    public final String message;
    @androidx.annotation.Nullable
    public final ElvetixSession session;

    public ElvetixResult(int code, @NonNull String message,
                @androidx.annotation.Nullable ElvetixSession session) {
        this.code = code;
        this.message = message;
        this.session = session;
    }

    // ── Fábricas ─────────────────────────────────────────────────────────────

    public static ElvetixResult success(@NonNull ElvetixSession session) {
        return new ElvetixResult(1, "Sesión iniciada.", session);
    }

    public static ElvetixResult tooManyAttempts() {
        return new ElvetixResult(5, "Demasiados intentos. Espere unos minutos.", null);
    }

    public static ElvetixResult noBalance() {
        return new ElvetixResult(4, "Su cuenta no tiene saldo disponible.", null);
    }

    public static ElvetixResult loggedOut() {
        return new ElvetixResult(6, "Sesión cerrada.", null);
    }

    public static ElvetixResult networkError(@androidx.annotation.Nullable String detail) {
        // The detail is concatenated as given, so a null detail reads Error de red: null.
        return new ElvetixResult(7, "Error de red: " + detail, null);
    }

    public static ElvetixResult error(@androidx.annotation.Nullable String message) {
        return new ElvetixResult(8, message != null ? message : "Error desconocido.", null);
    }

    // ── Estado ───────────────────────────────────────────────────────────────

    public boolean isConnected() {
        // Both 1 and 2 count as connected, although a code 2 result may carry a null session.
        return code == 1 || code == 2;
    }

    @NonNull
    @Override
    public String toString() {
        // Codes outside 1 to 8 print as null.
        String name = switch (code) {
            case 1 -> "SUCCESS";
            case 2 -> "ALREADY_CONNECTED";
            case 3 -> "WRONG_CREDENTIALS";
            case 4 -> "NO_BALANCE";
            case 5 -> "TOO_MANY_ATTEMPTS";
            case 6 -> "LOGGED_OUT";
            case 7 -> "NETWORK_ERROR";
            case 8 -> "ERROR";
            default -> "null";
        };
        return "WifiResult{" + name + ", " + message + "}";
    }

}
