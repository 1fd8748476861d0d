package app.account;

/**
 * The store account as the session-scoped account holders name it.
 */
public class Account extends model.Account {
    /**
     * Every field is kept by model.Account; this class adds no state or behavior of its own.
     */
    public Account(int version, String accessToken, String refreshToken, String userId) {
        super(version, accessToken, refreshToken, userId);
    }
}
