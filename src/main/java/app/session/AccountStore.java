/*
 * Declares a store for one current account that can be set, read and cleared.
 */
package app.session;

import app.account.Account;

public interface AccountStore {
    void setAccount(Account account);

    Account getAccount();

    void clear();
}
