// Stands in for Glide's ArrayPool (shortened name app.pool.ArrayPool): the real interface of the
// pool of byte and int arrays.
package app.pool;

public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
