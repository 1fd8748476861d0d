// Stands in for Glide's Engine.DecodeJobFactory: the disk cache and the pool decode jobs use.
package app.engine;

import app.cache.CacheProvider;
import app.pool.ObjectPool;

public final class DecodeTaskFactory {
    public final CacheProvider cacheProvider;
    public final ObjectPool pool;

    public DecodeTaskFactory(CacheProvider cacheProvider, ObjectPool pool) {
        this.cacheProvider = cacheProvider;
        this.pool = pool;
    }
}
