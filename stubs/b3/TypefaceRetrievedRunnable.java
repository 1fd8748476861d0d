// Stands in for a posted runnable of androidx.core; kind 7 hands a retrieved typeface to a
// FontRequestCallback (CallbackWithHandler's success path).
package b3;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceRetrievedRunnable implements Runnable {

    public final Object target;
    public final Object value;
    public final int kind;
    public final boolean flag;

    public TypefaceRetrievedRunnable(Object target, Object value, int kind, boolean flag) {
        this.target = target;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // 7: onTypefaceRetrieved
                ((FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) value);
        }
    }
}
