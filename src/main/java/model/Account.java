package model;

/**
 * The store account kept by AccountSession: login (accessToken), password (refreshToken, used to
 * log in again when the session expires) and the session cookie (userId, also the token).
 */
public class Account extends app.user.Account {
    public final int version;
    public final String accessToken;
    public final String refreshToken;
    public final String userId;

    public Account(int version, String accessToken, String refreshToken, String userId) {
        super(userId);
        this.version = version;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.userId = userId;
    }
}
