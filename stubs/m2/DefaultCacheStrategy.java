// Stand-in for a default cache strategy: kind is its size in MB.
package m2;

public class DefaultCacheStrategy implements u3.a_2 {
    public final int kind;

    public DefaultCacheStrategy(int kind) {
        this.kind = kind;
    }
}
