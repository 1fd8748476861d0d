package app.session;

import app.account.AccountSession;
import app.api.ApiException;
import app.consumption.ActionHandler;

import http.ApiClient;

import java.util.concurrent.Callable;

import model.Account;

import session.SessionClient;

/**
 * Signs the store account out: forgets the account (memory and storage), closes the session on the
 * server when there was one, and drops the session cookies whatever the server answers.
 */
public final class LogoutOperation implements Callable {
    public final int kind;
    public final ActionHandler handler;

    public LogoutOperation(int kind, ActionHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object call() throws ApiException {
        AccountSession session = (AccountSession) handler.first;
        session.lock.lock();
        try {
            Account account = session.currentAccount;
            session.currentAccount = null;
            session.currentUserId = "";
            try {
                session.accountStore.clear();
            } catch (RuntimeException ignored) {
                // Un almacén dañado no impide cerrar la sesión
            }
            SessionClient client = SessionClient.current;
            try {
                if (account != null && client != null) {
                    ApiClient.request(null, "PUT", "/usuarios/perfil_api", ApiClient.params("operacion", "cerrar_session"));
                }
            } finally {
                if (client != null) {
                    client.store.tokens.clearToken();
                    client.store.setCredentials(null, null);
                }
            }
            return null;
        } finally {
            session.lock.unlock();
        }
    }
}
