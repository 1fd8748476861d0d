package ops;

import app.account.Operation;
import app.api.ApiException;
import app.listeners.ListenerDispatcher;

import requests.RequestContext;

/**
 * Profile write operations of the store; kind 8 removes a mobile number from the profile, the
 * operation ListenerDispatcher runs on a number: it reads the profile, drops the number from the
 * services and sends the edited profile back.
 */
public final class ProfileOperation implements Operation {
    public final int kind;
    public final String argument;

    public ProfileOperation(int kind, String argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object execute(RequestContext requestContext) throws ApiException {
        // Each call builds a new ListenerDispatcher, so no state is carried between runs. Its
        // ApiException propagates unchanged.
        return new ListenerDispatcher(kind, argument).execute(requestContext);
    }
}
