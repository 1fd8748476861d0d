// Stand-in for Glide's DataFetcherGenerator.FetcherReadyCallback as the code names it
// (engine.FetcherCallback).
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.e_2;

import key.Key;

public interface FetcherCallback {
    void reschedule(int reason);

    void onFetchReady(Key sourceKey, Object data, e_2 fetcher, DataSource dataSource, CacheKey attemptedKey);

    void onFetchFailed(CacheKey attemptedKey, Exception e, e_2 fetcher, DataSource dataSource);
}
