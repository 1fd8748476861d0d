// One holder with two uses: WorkManager's task executor (a_3 is its serial background executor, b
// its dispatcher, e its main-thread executor) and osmdroid's tile pre-cache (a_3 the tile providers,
// b the lock, c the tile-index iterator, d the tile cache).
package a3;

public final class TaskExecutorOrTileCache {
    public final Object a_3;
    public final Object b;
    public final Object c;
    public final Object d;
    /** As the task executor: its main-thread executor. */
    public Object e;

    public TaskExecutorOrTileCache(Object a_3, Object b, Object c, Object d) {
        this.a_3 = a_3;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
