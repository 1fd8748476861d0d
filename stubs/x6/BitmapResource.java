// Stands in for two Glide resources, told apart by constructor:
// - (bitmap, pool) is BitmapResource: a decoded Bitmap, given back to the pool when recycled;
// - (resources, resource) is LazyBitmapDrawableResource: a BitmapDrawable made on each get from
//   the bitmap of the wrapped resource.
package x6;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapResource implements Resource<Object> {
    public final Bitmap bitmap;
    public final BitmapPool pool;
    public final Resources resources;
    public final Resource inner;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null || pool == null) {
            throw new NullPointerException("Bitmap and pool must not be null");
        }
        this.bitmap = bitmap;
        this.pool = pool;
        this.resources = null;
        this.inner = null;
    }

    public BitmapResource(Resources resources, Resource inner) {
        if (resources == null || inner == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.bitmap = null;
        this.pool = null;
        this.resources = resources;
        this.inner = inner;
    }

    @Override
    public Class<Object> getResourceClass() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Class<Object> type = (Class) (inner == null ? Bitmap.class : BitmapDrawable.class);
        return type;
    }

    @Override
    public Object get() {
        return inner == null ? bitmap : new BitmapDrawable(resources, (Bitmap) inner.get());
    }

    @Override
    public int getSize() {
        return inner == null ? bitmap.getAllocationByteCount() : inner.getSize();
    }

    @Override
    public void recycle() {
        if (inner == null) {
            pool.put(bitmap);
        } else {
            inner.recycle();
        }
    }
}
