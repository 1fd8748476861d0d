/*
 * Keeps the active account in memory and runs API operations one at a time under a shared lock,
 * retrying transient failures and re-authenticating once when the session has expired.
 * executeWithSession takes the lock and loads an account through refreshAccount if none is cached.
 * It then runs the operation through executeWithRetry and writes the account back with
 * persistAccount. refreshAccount runs from the constructor, so api and accountStore must be
 * assigned before it. Cancellation is checked through checkCancelled before each attempt and
 * before re-login.
 */
package app.account;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.locks.ReentrantLock;

import app.api.ApiException;
import auth.SessionStore;
import cancel.CancelScope;
import logging.Logger;
import model.Account;
import network.ApiClient;
import storage.AccountStore;
import support.RetryPolicy;
import app.task.CancellableTask;

public final class AccountSession {

    public final ApiClient api;
    public final AccountStore accountStore;
    public final RetryPolicy retryPolicy;
    public final boolean reloginOnExpiry;
    public final Logger logger;

    /**
     * Serializes executeWithSession calls, so a re-login and its retried operation cannot
     * interleave with another operation.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public volatile Account currentAccount;
    /**
     * Compared with the session's user id in persistAccount to decide whether the account must be
     * saved again.
     */
    public String currentUserId = "";

    public AccountSession(
            ApiClient api,
            AccountStore accountStore,
            RetryPolicy retryPolicy,
            boolean reloginOnExpiry,
            Logger logger) {
        this.api = api;
        this.accountStore = accountStore;
        this.retryPolicy = retryPolicy;
        this.reloginOnExpiry = reloginOnExpiry;
        this.logger = logger;
        // Must come after the field assignments because refreshAccount reads accountStore and api.
        refreshAccount();
    }

    /** Lanza si la tarea activa fue cancelada o el hilo quedó interrumpido. */
    public static void checkCancelled() throws ApiException {
        // The current scope is cast to CancellableTask. Cancellation is reported as an
        // ApiException with status 0 and code "cancelled", the same shape used for interrupted
        // waits below.
        CancelScope scope = (CancelScope) CancelScope.current.get();
        if ((scope != null && ((CancellableTask) scope).cancelled) || Thread.currentThread().isInterrupted()) {
            throw new ApiException("Operación cancelada", 0, "cancelled", null, null);
        }
    }

    /**
     * Returns null, leaving the cached account unchanged, when the store has no account or throws
     * a RuntimeException. On success the session's user id is set before the account is cached.
     */
    public final Account refreshAccount() {
        try {
            Account account = accountStore.load();
            if (account == null) {
                return null;
            }
            ((SessionStore) api.session).setUserId(account.userId);
            currentAccount = account;
            currentUserId = account.userId;
            return account;
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    public final <T> T executeWithSession(Operation<T> operation, boolean reloginAllowed) throws ApiException {
        // Espera el lock respetando la interrupción para que una cancelación no quede bloqueada
        try {
            // On interruption the flag is restored and the wait ends as a "cancelled" ApiException
            // instead of blocking.
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ApiException("Operación cancelada", 0, "cancelled", null, e);
        }
        try {
            Account current = currentAccount;
            // Reads from the store only when nothing is cached.
            Account account = current == null ? refreshAccount() : current;
            if (account == null) {
                throw new ApiException(
                        "No hay ninguna cuenta activa",
                        0,
                        "no_account");
            }
            try {
                T result = executeWithRetry(ctx -> operation.execute(ctx), reloginAllowed);
                // Saves again after success, so a user id that the session picked up during the
                // call is stored.
                persistAccount(account);
                return result;
            } catch (ApiException e) {
                // Only "session_expired" with reloginOnExpiry enabled reaches the re-login path.
                // Every other error goes to the caller unchanged.
                if (!"session_expired".equals(e.errorCode) || !reloginOnExpiry) {
                    throw e;
                }
                // The account's password field is used as the refresh token. If it is null, a 403
                // "session_expired" is raised that wraps the original error.
                String refreshToken = account.password;
                if (refreshToken == null) {
                    throw new ApiException(
                            "La sesión expiró. Vuelve a iniciar sesión.",
                            403,
                            "session_expired",
                            null,
                            e);
                }
                checkCancelled();
                ((SessionStore) api.session).setCredentials(account.login, refreshToken);
                // Reassigned because persistAccount can return a new Account instance. A failure
                // of the retried call propagates without a second re-login.
                account = persistAccount(account);
                T result = executeWithRetry(ctx -> operation.execute(ctx), reloginAllowed);
                persistAccount(account);
                return result;
            }
        } finally {
            // Released in finally, so every path out of the method frees the lock, including
            // thrown errors.
            lock.unlock();
        }
    }

    /**
     * Retries happen only when reloginAllowed is true, and only for "network_error", 429 or 5xx,
     * for at most three calls in total. The first wait is 500 ms and the second 1000 ms, each
     * scaled by a random factor in [0.8, 1.2): 400–600 ms, then 800–1200 ms. The 5000 ms cap and
     * the shift limit of 20 never take effect while attempt stays below 2.
     */
    public final <T> T executeWithRetry(Operation<T> operation, boolean reloginAllowed) throws ApiException {
        int attempt = 0;
        while (true) {
            // Runs before every attempt, including after a backoff sleep, so a cancelled task
            // never starts another call.
            checkCancelled();
            try {
                return operation.execute(api);
            } catch (ApiException e) {
                if (reloginAllowed) {
                    int status;
                    // Hasta dos reintentos ante errores de red, 429 o 5xx, con espera exponencial y variación aleatoria
                    if (attempt < 2 && ("network_error".equals(e.errorCode)
                            || (status = e.statusCode) == 429 || status >= 500 && status < 600)) {
                        long backoff = 500L << Math.min(attempt, 20);
                        long delayMs = 0L;
                        long capped = Math.min(5000L, Math.max(0L, backoff));
                        if (capped != 0L) {
                            delayMs = Math.round(capped * (ThreadLocalRandom.current().nextDouble() * 0.4 + 0.8));
                        }
                        attempt++;
                        try {
                            Thread.sleep(delayMs);
                            continue;
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            throw new ApiException("Operación cancelada", 0, "cancelled", null, ie);
                        }
                    }
                }
                throw e;
            }
        }
    }

    /**
     * Treats a null session user id as "". Returns base unchanged only if both the user id and the
     * account instance match the cached ones; an equal but distinct instance is rewritten.
     * Otherwise it builds a new Account with the session's user id and saves it. A failed save is
     * ignored, but the in-memory state is still updated.
     */
    public final Account persistAccount(Account base) {
        String userId = ((SessionStore) api.session).getUserId();
        if (userId == null) {
            userId = "";
        }
        if (userId.equals(currentUserId) && base == currentAccount) {
            return base;
        }
        Account updated = new Account(1, base.login, base.password, userId);
        try {
            accountStore.save(updated);
        } catch (RuntimeException ignored) {
        }
        currentAccount = updated;
        currentUserId = userId;
        return updated;
    }
}
