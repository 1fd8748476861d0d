/*
 * Logs a user in from a background task. It normalizes the login and signs in through the session
 * client while holding the account session's lock, then records the new account and either
 * persists or clears the stored credentials. A failed sign-in restores the previous account's
 * token, or clears the token when there was no account, and rethrows. The normalized login is
 * returned.
 */
package app.account;

import app.api.ApiException;

import app.consumption.ActionHandler;

import model.Account;

import phone.PhoneNumbers;

import session.SessionClient;

import java.util.concurrent.Callable;

public final class LoginTask implements Callable {
    public final ActionHandler gateway;
    public final String password;
    public final boolean remember;
    public final String user;

    public LoginTask(ActionHandler actionHandler, String user, String password, boolean remember) {
        this.gateway = actionHandler;
        this.user = user;
        this.password = password;
        this.remember = remember;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        AccountSession accountSession = (AccountSession) this.gateway.first;
        // Only an empty password is refused here; a null password would throw a
        // NullPointerException from isEmpty.
        if (password.isEmpty()) {
            throw new ApiException("Falta la contraseña", 0, "invalid_credentials");
        }
        String login = PhoneNumbers.normalizeLogin(user);
        try {
            // The lock is taken interruptibly so a waiting login can be cancelled, and the
            // thread's interrupt flag is set again before the cancellation is reported.
            accountSession.lock.lockInterruptibly();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ApiException("Operación cancelada", 0, "cancelled", null, e);
        }
        try {
            // Checked after the lock is acquired, so a cancellation that arrived while waiting
            // stops the task before the login request.
            AccountSession.checkCancelled();
            try {
                ((SessionClient) accountSession.api.client).login(login, password);
            } catch (ApiException e) {
                // Roll back to the previous account's token, or drop the token if there was none.
                Account account = accountSession.currentAccount;
                if (account == null) {
                    ((SessionClient) accountSession.api.client).store.tokens.clearToken();
                } else {
                    ((SessionClient) accountSession.api.client).restore(account.token);
                }
                throw e;
            }
            // A null cookie becomes an empty string, and that string also becomes the current user
            // id below.
            String cookie = ((SessionClient) accountSession.api.client).currentCookie();
            if (cookie == null) {
                cookie = "";
            }
            Account account = new Account(1, login, password, cookie);
            // Storage failures are swallowed in both branches, so a login that succeeded is never
            // undone by them.
            if (remember) {
                try {
                    accountSession.accountStore.save(account);
                } catch (RuntimeException ignored) {
                    // Persisting the credentials is best-effort.
                }
            } else {
                try {
                    accountSession.accountStore.clear();
                } catch (RuntimeException ignored) {
                    // Clearing the stored credentials is best-effort.
                }
            }
            // The account and the user id change together, under the lock and only after a
            // successful login.
            accountSession.currentAccount = account;
            accountSession.currentUserId = cookie;
        } finally {
            // Released in finally, so a failed login or a cancellation never leaves the lock held.
            accountSession.lock.unlock();
        }
        return login;
    }
}
