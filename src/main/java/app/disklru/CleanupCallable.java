/*
 * Background task that, while holding the cache's lock, trims the cache to its size limit and
 * rebuilds the journal when needed; it does nothing when the cache has no journal writer.
 */
package app.disklru;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CleanupCallable implements Callable {
    public final DiskLruCache cache;

    public CleanupCallable(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() throws IOException {
        synchronized (this.cache) {
            if (this.cache.journalWriter != null) {
                this.cache.trimToSize();
                if (this.cache.journalRebuildRequired()) {
                    this.cache.rebuildJournal();
                    // Resetting the count restarts the rebuild check from the new journal.
                    this.cache.redundantOpCount = 0;
                }
            }
        }
        return null;
    }
}
