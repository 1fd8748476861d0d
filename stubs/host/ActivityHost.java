// Stand-in for androidx.activity.ComponentActivity / FragmentActivity as some screens name it
// (host.ActivityHost): a thin subclass of the app's activity base i.BaseActivity (the real AppCompatActivity),
// mapping the members its callers use onto the real ones.
package host;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ListenerHolder;
import callback.OnCompleteListener;
import result.ResultLauncher;

public class ActivityHost extends i.BaseActivity {

    /** registerForActivityResult; the callback receives the result through onComplete. */
    @SuppressWarnings("unchecked")
    public ResultLauncher registerResult(ActivityResultContract contract, OnCompleteListener callback) {
        return new ResultLauncher(registerForActivityResult(contract, callback::onComplete));
    }

    /** getOnBackPressedDispatcher, as the code calls it. */
    public BackPressed backPressedDispatcher() {
        return new BackPressed(backDispatcher());
    }

    /** The back dispatcher as the code calls it: addCallback(owner, holder). */
    public static final class BackPressed {
        public final i.BaseActivity.BackDispatcher dispatcher;

        BackPressed(i.BaseActivity.BackDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void addCallback(LifecycleOwner owner, ListenerHolder holder) {
            dispatcher.addCallback(owner, holder);
        }
    }
}
