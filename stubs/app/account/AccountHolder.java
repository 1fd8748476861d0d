// Stands in for the store client's session holder: the signed-in account, kept or cleared.
package app.account;

import app.model.Account;

public interface AccountHolder {
    void clear();

    Account getAccount();

    void setAccount(Account account);
}
