package app.data;

import java.util.concurrent.Executors;

/**
 * Repository of the store's local database (the cached "perfil" table): the database, the handle
 * transactions run on, and the executor for its background writes.
 */
public final class StoreRepository {
    public Object database;
    public Object progress;
    public final Object executor;

    public StoreRepository(Object database) {
        this.database = database;
        // progress starts out as the database itself.
        this.progress = database;
        // There is a single thread, so background writes run in the order they are submitted.
        this.executor = Executors.newSingleThreadExecutor();
    }

}
