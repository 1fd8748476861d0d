// Stands in for Glide's DiskCacheProvider: gives the disk cache directory decode jobs write to.
package app.cache;

import java.io.File;

public final class CacheProvider {
    public final File directory;

    public CacheProvider(File directory) {
        this.directory = directory;
    }
}
