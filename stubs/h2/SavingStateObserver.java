// Stands in for the lifecycle observer that androidx.savedstate attaches to its owner: saving state
// is allowed from ON_START until ON_STOP.
package h2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SavingStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public boolean allowingSavingState;

    public SavingStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            allowingSavingState = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            allowingSavingState = false;
        }
    }
}
