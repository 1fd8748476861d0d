// Stands in for a merged Glide resource under a shortened name:
// - c_2(bitmap, pool) is BitmapResource: a decoded Bitmap, given back to the pool when recycled;
// - c_2(resources, resource) is LazyBitmapDrawableResource: a BitmapDrawable made on each get from
//   the bitmap of the wrapped resource.
package x6;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import q6.a0_2;

import r6.a_2;

public final class c_2 implements a0_2<Object> {
    public final Bitmap bitmap;
    public final a_2 pool;
    public final Resources resources;
    public final a0_2 inner;

    public c_2(Bitmap bitmap, a_2 pool) {
        if (bitmap == null || pool == null) {
            throw new NullPointerException("Bitmap and pool must not be null");
        }
        this.bitmap = bitmap;
        this.pool = pool;
        this.resources = null;
        this.inner = null;
    }

    public c_2(Resources resources, a0_2 inner) {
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
