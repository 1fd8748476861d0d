package app.signal;

/**
 * Cache record whose key and value are fixed; only the mark and dirty flags change after creation.
 */
public final class CacheEntry {
    public boolean isReady;
    public final String key;
    public final String value;
    public boolean isDirty;

    public CacheEntry(String key, String value, boolean isDirty) {
        this.key = key;
        this.value = value;
        this.isDirty = isDirty;
    }
}
