// Stand-in for a merged posted runnable of androidx.core (shortened name b3.b_2); kind 7 hands a
// retrieved typeface to a FontRequestCallback (CallbackWithHandler's success path).
package b3;

import android.graphics.Typeface;

import app.coroutines.q_2;

public final class b_2 implements Runnable {

    public final Object a;
    public final Object b;
    public final int kind;
    public final boolean flag;

    public b_2(Object target, Object value, int kind, boolean flag) {
        this.a = target;
        this.b = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // 7: onTypefaceRetrieved
                ((q_2) a).onTypefaceRetrieved((Typeface) b);
        }
    }
}
