// Stand-in for a Glide cache strategy.
package u3;

public interface CacheStrategy {
}
