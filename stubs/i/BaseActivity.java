// Stands in for androidx.appcompat.app.AppCompatActivity, the app's activity base: a thin subclass
// of the real one (through activity.ActivityHost) with the back-dispatcher helper its screens use.
package i;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import activity.ActivityHost;
import app.listeners.ListenerHolder;

public class BaseActivity extends ActivityHost implements androidx.lifecycle.ViewModelStoreOwner {

    /** getOnBackPressedDispatcher. */
    public BackDispatcher backDispatcher() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    /** OnBackPressedDispatcher as the code calls it. */
    public static final class BackDispatcher {
        public final OnBackPressedDispatcher dispatcher;

        BackDispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        /**
         * addCallback(owner, callback): the holder is the callback (async = enabled, listeners = its
         * cancellables). Back closes the holder's target activity while the owner is alive.
         */
        public void addCallback(LifecycleOwner owner, ListenerHolder holder) {
            OnBackPressedCallback callback = new OnBackPressedCallback(holder.async) {
                @Override
                public void handleOnBackPressed() {
                    if (holder.target instanceof Activity) {
                        ((Activity) holder.target).finish();
                    }
                }
            };
            dispatcher.addCallback(owner, callback);
            holder.listeners.add(callback);
        }
    }
}
