// Stands in for FragmentNavigator's fragment observer: when the fragment of an entry is
// destroyed, the entry leaves the navigator's back stack.
package navigator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import navigation.BackStackEntry;

public final class EntryObserver implements LifecycleEventObserver {
    public final FragmentNavigator navigator;
    public final BackStackEntry entry;

    public EntryObserver(FragmentNavigator navigator, BackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            navigator.entries.remove(entry);
            source.getLifecycle().removeObserver(this);
        }
    }
}
