// Stands in for one entry of a saved-state view-model scope: whether it was cleared and the
// ViewModelStore (f1_2) it owns.
package app.viewmodel;

import androidx.lifecycle.f1_2;

public final class ScopeEntry {
    public boolean cleared;
    public f1_2 store;

    public ScopeEntry(f1_2 store) {
        this.store = store;
    }
}
