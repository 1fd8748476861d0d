package cache;

/**
 * One row of the store's "perfil" table: the session token, the profile lookup as JSON text and
 * when it was saved.
 */
public final class CachedLookup {
    /**
     * The fields are mutable and have no defaults, so token and payload stay null until set.
     */
    public String token;
    public String payload;
    public long savedAt;
}
