// Stands in for androidx.core's FontRequestWorker.TypefaceResult: the typeface, or the failure
// code in result (0 means success).
package r0;

import android.graphics.Typeface;

public final class TypefaceResult {

    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int resultCode) {
        this.typeface = null;
        this.result = resultCode;
    }
}
