// Stand-in for Glide's DiskCacheStrategy as the code names it (engine.CacheStrategy): whether data
// from a source is written to the disk cache.
package engine;

import com.bumptech.glide.load.DataSource;

public abstract class CacheStrategy {
    public abstract boolean isDataCacheable(DataSource dataSource);
}
