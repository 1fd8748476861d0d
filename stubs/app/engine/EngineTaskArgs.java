// Stands in for the captured values of Glide's EngineJobFactory supplier: the executors, listeners
// and pool an engine job is built from.
package app.engine;

public final class EngineTaskArgs {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object unlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
