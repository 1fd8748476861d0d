// Stand-in for a merged posted runnable under the shortened name
// com.google.android.material.datepicker.f_2; kind 2 reports a failed font request to its
// FontRequestCallback (CallbackWithHandler's failure path).
package com.google.android.material.datepicker;

import app.coroutines.q_2;

public final class f_2 implements Runnable {

    public final int a;
    public final int kind;
    public final Object b;

    public f_2(int value, int kind, Object target) {
        this.a = value;
        this.kind = kind;
        this.b = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // 2: onTypefaceRequestFailed
                ((q_2) b).onTypefaceRequestFailed(a);
        }
    }
}
