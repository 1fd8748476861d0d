// Stands in for Glide's DrawableToBitmapConverter: a drawable as a bitmap resource; a
// BitmapDrawable gives its own bitmap, others are drawn into a new bitmap of their intrinsic size
// (or the wanted one).
package x6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public final class DrawableToBitmapConverter {
    // A pool that keeps nothing and recycles nothing, for bitmaps owned by their drawable.
    private static final BitmapPool NO_RECYCLE = new NoRecyclePool();

    private DrawableToBitmapConverter() {
    }

    private static final class NoRecyclePool extends BitmapPoolAdapter {
        @Override
        public void put(Bitmap bitmap) {
            // The bitmap still belongs to its drawable.
        }
    }

    /** Null when the drawable has no size to draw at. */
    public static Resource convert(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
            // The drawable's own bitmap is not the pool's: it is handed out, never recycled.
            return bitmap == null ? null : new BitmapResource(bitmap, NO_RECYCLE);
        }
        // Animatable drawables are drawn too here, while Glide's converter gives null for them.
        int targetWidth = current.getIntrinsicWidth() > 0 ? current.getIntrinsicWidth() : width;
        int targetHeight = current.getIntrinsicHeight() > 0 ? current.getIntrinsicHeight() : height;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, targetWidth, targetHeight);
        current.draw(canvas);
        canvas.setBitmap(null);
        return new BitmapResource(bitmap, pool);
    }
}
