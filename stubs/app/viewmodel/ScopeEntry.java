// Stands in for one entry of a saved-state view-model scope: whether it was cleared and the
// ViewModelStore it owns.
package app.viewmodel;

import androidx.lifecycle.ViewModelStore;

public final class ScopeEntry {
    public boolean cleared;
    public ViewModelStore store;

    public ScopeEntry(ViewModelStore store) {
        this.store = store;
    }
}
