// Stand-in for Material's BadgeDrawable (shortened name c8.a_2): a small dot drawn over an anchor
// view, at the corner its gravity names, moved by the state's offsets. k is its state, h the
// shape it fills, i its text paint holder.
package c8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class a_2 extends android.graphics.drawable.Drawable {

    /** The badge's text paint and whether its size must be measured again (e). */
    public static final class TextHelper {
        public final TextPaint a = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        public boolean e = true;
    }

    public final c_2 k;
    public final b9.j h = new b9.j();
    public final TextHelper i = new TextHelper();
    public final float radius;
    public WeakReference<View> anchor;
    public WeakReference<FrameLayout> parent;

    public a_2(Context context, Object savedState) {
        radius = 4f * context.getResources().getDisplayMetrics().density;
        k = new c_2(0xFFB3261E, 0xFFFFFFFF);
        h.s(ColorStateList.valueOf(k.b.h));
        i.a.setColor(k.b.i);
    }

    /** The text colour changed. */
    public void j() {
        i.a.setColor(k.b.i);
        invalidateSelf();
    }

    /** The gravity changed: the badge moves to the new corner. */
    public void h() {
        l();
    }

    /** The text must be measured again; the bounds follow. */
    public void i() {
        i.e = false;
        l();
    }

    /** Places the badge on its anchor view. */
    public void k(View anchorView, FrameLayout customParent) {
        anchor = new WeakReference<>(anchorView);
        parent = customParent == null ? null : new WeakReference<>(customParent);
        l();
        invalidateSelf();
    }

    /** The frame the badge is drawn in, when there is one. */
    public FrameLayout d() {
        return parent == null ? null : parent.get();
    }

    /** Works out the badge's centre from the anchor's bounds, gravity and offsets. */
    public void l() {
        View view = anchor == null ? null : anchor.get();
        if (view == null) {
            return;
        }
        Rect anchorRect = new Rect();
        view.getDrawingRect(anchorRect);
        b_2 state = k.b;
        boolean withText = k.a();
        int horizontal = withText ? state.D : state.C;
        int vertical = withText ? state.F : state.E;
        int gravity = state.y;
        float centerY = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                ? anchorRect.bottom - vertical : anchorRect.top + vertical;
        boolean end = (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END
                || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        float centerX = end ? anchorRect.right - horizontal : anchorRect.left + horizontal;
        Rect bounds = new Rect(Math.round(centerX - radius), Math.round(centerY - radius),
                Math.round(centerX + radius), Math.round(centerY + radius));
        h.setBounds(bounds);
        h.setCornerSize(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty() || !Boolean.TRUE.equals(k.b.z)) {
            return;
        }
        h.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        h.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        h.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
