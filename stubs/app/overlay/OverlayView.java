// Stands in for biometric's BiometricViewModel as its authentication callbacks use it: whether the
// prompt is active or canceled, the allowed authenticators, and the LiveData of the result and the
// error the prompt fragment observes.
package app.overlay;

import android.os.Looper;

import androidx.lifecycle.g0_2;

import app.errors.ErrorMessage;

public final class OverlayView {
    public boolean canceled;
    public boolean active;
    public int allowedFlags;
    public g0_2 result;
    public g0_2 error;

    public void postError(ErrorMessage message) {
        if (error == null) {
            error = new g0_2();
        }
        updateValue(error, message);
    }

    /** Sets the value on the main thread, posts it from any other. */
    public static void updateValue(g0_2 liveData, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
