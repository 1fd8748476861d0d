// Stands in for Glide's Engine.EngineJobFactory: keeps what every engine job is built with.
package app.engine;

import app.executor.TaskExecutor;
import app.pool.ObjectPool;

public final class EngineTaskFactory {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor unlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final TaskListener jobListener;
    public final TaskListener resourceListener;
    public final ObjectPool pool;

    public EngineTaskFactory(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor,
                             TaskExecutor unlimitedExecutor, TaskExecutor animationExecutor,
                             TaskListener jobListener, TaskListener resourceListener, ObjectPool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
