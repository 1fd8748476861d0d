// Stands in for androidx.cardview's package-private CardViewDelegate of a CardView (its
// mCardViewDelegate): i is the card, h its background, o sets the shadow padding.
package u;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import app.coroutines.LibraryFields;

import java.lang.reflect.Method;

public final class CardViewDelegate {
    public final Object delegate;
    public final View i;
    public final Object h;

    public CardViewDelegate(CardView cardView) {
        this.delegate = LibraryFields.get(cardView, "mCardViewDelegate");
        this.i = cardView;
        // h is read once, here; the real delegate's getCardBackground gives the live drawable,
        // whose later changes h misses.
        this.h = new RoundRectDrawable((Drawable) LibraryFields.call(delegate, "getCardBackground"));
    }

    /** setShadowPadding: the card's padding becomes these plus its content padding. */
    public void o(int left, int top, int right, int bottom) {
        try {
            Method method = delegate.getClass().getDeclaredMethod("setShadowPadding", int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(delegate, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MaterialCardView.setBackgroundInternal: sets the background without marking it overwritten. */
    public static void setBackgroundInternal(MaterialCardView card, Drawable drawable) {
        try {
            Method method = MaterialCardView.class.getDeclaredMethod("setBackgroundInternal", Drawable.class);
            method.setAccessible(true);
            method.invoke(card, drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
