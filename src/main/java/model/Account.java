package model;

/**
 * The store account kept by AccountSession: login, password (used to log in again when the
 * session expires) and the session cookie (userId, also the token).
 */
public class Account extends app.user.Account {
    public final int version;
    public final String login;
    public final String password;
    public final String userId;

    public Account(int version, String login, String password, String userId) {
        // userId is handed to app.user.Account and is also kept here.
        super(userId);
        this.version = version;
        this.login = login;
        this.password = password;
        this.userId = userId;
    }
}
