// Stands in for CardView's styleable attribute array under a shortened name (t.a_2.a =
// R.styleable.CardView; index 3 is cardCornerRadius).
package t;

import com.minobex.simple.R;

public final class a_2 {
    public static final int[] a = R.styleable.CardView;

    private a_2() {
    }
}
