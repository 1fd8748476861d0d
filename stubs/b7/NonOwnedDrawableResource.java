// Stands in for Glide's NonOwnedDrawableResource (a DrawableResource): a decoded Drawable; get
// hands out a new copy from its constant state when it has one, as Glide does, so callers can
// change bounds without touching the shared drawable.
package b7;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class NonOwnedDrawableResource implements Resource<Drawable> {
    public final Drawable drawable;
    public final int kind;

    public NonOwnedDrawableResource(Drawable drawable, int kind) {
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        @SuppressWarnings("unchecked")
        Class<Drawable> type = (Class<Drawable>) drawable.getClass();
        return type;
    }

    @Override
    public Drawable get() {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable();
    }

    /** Bytes of the bitmap behind it, or an estimate of 4 bytes per pixel (at least 1). */
    @Override
    public int getSize() {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap.getAllocationByteCount();
            }
        }
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Not owned: the drawable belongs to whoever gave it.
    }
}
