// Stand-in for Glide's SourceGenerator as the code names it (engine.SourceGenerator): the load in
// progress, the callback its results go to, and the cache decision for fetched data.
package engine;

import model.LoadData;

public class SourceGenerator {
    public final Helper helper;
    public final FetcherCallback callback;
    public volatile LoadData loadData;
    public CacheKey originalKey;
    public Object dataToCache;

    public SourceGenerator(Helper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /** DecodeHelper: the disk cache strategy of the request. */
    public static final class Helper {
        public final CacheStrategy diskCacheStrategy;

        public Helper(CacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
