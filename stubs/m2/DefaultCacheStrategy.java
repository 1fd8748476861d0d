// Stand-in for a default cache strategy: kind is its size in MB.
package m2;

public class DefaultCacheStrategy implements u3.CacheStrategy {
    public final int kind;

    public DefaultCacheStrategy(int kind) {
        this.kind = kind;
    }
}
