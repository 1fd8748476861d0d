package app.user;

/**
 * Base of the store account as the login screen reads it: token is the saved session, non-null
 * while a session exists.
 */
public class Account extends app.model.Account {
    public final String token;

    public Account(String token) {
        // The session token is the cookie a sign-out sends.
        super(token);
        // The same token passed to the parent, readable here directly.
        this.token = token;
    }
}
