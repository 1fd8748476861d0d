/*
 * Runs on a background thread and sends profile operation 8, carrying the given session id,
 * through the account session held in the handler's first field; it always returns null and lets
 * any ApiException propagate.
 */
package app.account;

import app.api.ApiException;

import app.consumption.ActionHandler;

import ops.ProfileOperation;

import java.util.concurrent.Callable;

public final class ClearSessionTask implements Callable {
    public final ActionHandler gateway;
    public final String sessionId;

    public ClearSessionTask(ActionHandler actionHandler, String sessionId) {
        this.gateway = actionHandler;
        this.sessionId = sessionId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        AccountSession accountSession = (AccountSession) this.gateway.first;
        accountSession.executeWithSession(new ProfileOperation(8, this.sessionId), false);
        return null;
    }
}
