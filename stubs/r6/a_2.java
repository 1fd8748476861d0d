// Stands in for Glide's BitmapPool under a shortened name: extends the real interface (a pool of
// reusable bitmaps).
package r6;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface a_2 extends BitmapPool {
}
