// Stand-in for androidx.appcompat.app.AppCompatActivity (shortened name i.j), the app's activity
// base: a thin subclass of the real one (through activity.ActivityHost, the FragmentActivity name)
// mapping the shortened members its callers use onto the real ones.
package i;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import activity.ActivityHost;
import app.listeners.ListenerHolder;

public class j extends ActivityHost implements androidx.lifecycle.ViewModelStoreOwner {

    /** setSupportActionBar. */
    public void x(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar, under the shortened ActionBar members. */
    public Bar p() {
        return new Bar(getSupportActionBar());
    }

    /** getOnBackPressedDispatcher. */
    public BackDispatcher j() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    /** registerForActivityResult; the launcher comes back under its shortened name e.e_2. */
    public e.e_2 n(ActivityResultContract contract, ActivityResultCallback callback) {
        return new e.e_2(registerForActivityResult(contract, callback));
    }

    /** The support action bar as the code calls it. */
    public static final class Bar {
        public final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** setDisplayShowTitleEnabled(false): the screen's toolbar shows its own title views. */
        public void D() {
            bar.setDisplayShowTitleEnabled(false);
        }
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
        public void a(LifecycleOwner owner, ListenerHolder holder) {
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
