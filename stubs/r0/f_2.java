// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (shortened name r0.f_2): the
// typeface a, or the failure code b (0 means success).
package r0;

import android.graphics.Typeface;

public final class f_2 {

    public final Typeface a;
    public final int b;

    public f_2(Typeface typeface) {
        this.a = typeface;
        this.b = 0;
    }

    public f_2(int resultCode) {
        this.a = null;
        this.b = resultCode;
    }
}
