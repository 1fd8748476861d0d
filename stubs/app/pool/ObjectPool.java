// Stands in for androidx.core's Pools.Pool as Glide's engine uses it: a small pool of reusable
// objects.
package app.pool;

public final class ObjectPool {
}
