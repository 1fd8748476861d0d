package app.core;

import app.account.AccountSession;
import app.data.StoreRepository;

/**
 * App-wide store objects: the request executor, the account session and the local profile
 * repository.
 */
public final class AppContainer {
    public final Object executor;
    public final Object session;
    public final StoreRepository repository;

    /**
     * executor and session are kept as Object, so callers must cast them back.
     */
    public AppContainer(app.network.ApiClient executor, AccountSession session, StoreRepository repository) {
        this.executor = executor;
        this.session = session;
        this.repository = repository;
    }

    /**
     * Returns the profile repository, not the account session.
     */
    public StoreRepository apiSession() {
        return repository;
    }
}
