// Stand-in for Glide's SourceGenerator: the load in progress, the callback its results go to, and
// the cache decision for fetched data.
package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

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
        public final DiskCacheStrategy diskCacheStrategy;

        public Helper(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
