// Stands in for biometric's BiometricViewModel as its authentication callbacks use it: whether the
// prompt is active or canceled, the allowed authenticators, and the LiveData of the result and the
// error the prompt fragment observes.
package app.overlay;

import android.os.Looper;

import androidx.lifecycle.MutableValueLiveData;

import app.errors.ErrorMessage;

public final class OverlayView {
    public boolean canceled;
    public boolean active;
    public int allowedFlags;
    public MutableValueLiveData result;
    public MutableValueLiveData error;

    public void postError(ErrorMessage message) {
        if (error == null) {
            error = new MutableValueLiveData();
        }
        updateValue(error, message);
    }

    /** Sets the value on the main thread, posts it from any other. */
    public static void updateValue(MutableValueLiveData liveData, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
