// Stand-in for a Glide cache strategy given by the caller.
package s5;

public class CallerCacheStrategy implements u3.CacheStrategy {
}
