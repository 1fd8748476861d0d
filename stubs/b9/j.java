// Stand-in for Material's MaterialShapeDrawable under the shortened name b9.j: a thin subclass of
// the real drawable; h.c mirrors its fill colour, s(colors) sets it.
package b9;

import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

public class j extends MaterialShapeDrawable {

    /** The drawable's state as callers read it: c is the fill colour. */
    public static final class State {
        public ColorStateList c;
    }

    public final State h = new State();

    /** setFillColor. */
    public void s(ColorStateList colors) {
        h.c = colors;
        setFillColor(colors);
    }
}
