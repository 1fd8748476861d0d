// Stands in for a posted runnable (in Material's datepicker package); kind 2 reports a failed font
// request to its FontRequestCallback (CallbackWithHandler's failure path).
package com.google.android.material.datepicker;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceRequestFailedRunnable implements Runnable {

    public final int reason;
    public final int kind;
    public final Object target;

    public TypefaceRequestFailedRunnable(int reason, int kind, Object target) {
        this.reason = reason;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // 2: onTypefaceRequestFailed
                ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(reason);
        }
    }
}
