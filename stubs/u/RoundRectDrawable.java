// Stands in for androidx.cardview's package-private RoundRectDrawable (a CardView's background):
// reads the real drawable's padding (e, the shadow size) and radius (a).
package u;

import android.graphics.drawable.Drawable;

import app.coroutines.LibraryFields;

public final class RoundRectDrawable {
    public final float e;
    public final float a;

    public RoundRectDrawable(Drawable background) {
        this.e = (Float) LibraryFields.get(background, "mPadding");
        this.a = (Float) LibraryFields.get(background, "mRadius");
    }
}
