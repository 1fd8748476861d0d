// Stands in for Glide's Engine.EngineJobFactory: keeps what every engine job is built with.
package app.engine;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public final class EngineTaskFactory {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor unlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final TaskListener jobListener;
    public final TaskListener resourceListener;
    /**
     * Passed in here, unlike Glide, whose factory builds its own thread-safe pool of engine jobs.
     */
    public final Pools.Pool pool;

    public EngineTaskFactory(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor,
                             GlideExecutor unlimitedExecutor, GlideExecutor animationExecutor,
                             TaskListener jobListener, TaskListener resourceListener, Pools.Pool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
