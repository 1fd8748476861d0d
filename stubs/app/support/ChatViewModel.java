// Stands in for the support chat's view model (ticket screen): the ticket status ("abierto", ...)
// and its messages, published to the screen's observers.
package app.support;

import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableValueLiveData;

public class ChatViewModel extends ViewModel {
    public final Value status = new Value();
    public final Value messages = new Value();

    /** A LiveData that may be updated from any thread. */
    public static final class Value extends MutableValueLiveData {
        public void update(Object value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
