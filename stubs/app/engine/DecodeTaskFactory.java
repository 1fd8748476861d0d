// Stands in for Glide's Engine.DecodeJobFactory: the disk cache and the pool decode jobs use.
package app.engine;

import androidx.core.util.Pools;

import app.cache.CacheProvider;

/**
 * Glide's factory also builds the jobs and counts their creation order; this one only holds the
 * fields.
 */
public final class DecodeTaskFactory {
    public final CacheProvider cacheProvider;
    public final Pools.Pool pool;

    public DecodeTaskFactory(CacheProvider cacheProvider, Pools.Pool pool) {
        this.cacheProvider = cacheProvider;
        this.pool = pool;
    }
}
