// Stands in for Glide's ArrayPool under its shortened name fa.f_2: extends the real interface.
package fa;

public interface f_2 extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
