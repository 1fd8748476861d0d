// Stand-in for Glide's DataFetcherGenerator.FetcherReadyCallback.
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherCallback {
    void reschedule(int reason);

    void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, CacheKey attemptedKey);

    void onFetchFailed(CacheKey attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
}
