package app.user;

/**
 * Base of the store account as the login screen reads it: token is the saved session, non-null
 * while a session exists.
 */
public class Account {
    public final String token;

    public Account(String token) {
        this.token = token;
    }
}
