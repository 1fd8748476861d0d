// Stands in for androidx.savedstate.internal.SavedStateRegistryImpl: the store behind
// g2.SavedStateRegistry; keyCheck is the owner's restore check it is made with (nothing here runs
// it yet).
package h2;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistryImpl {
    public final Function1 keyCheck;

    /** The providers whose state performSave() saves, by key. */
    public final LinkedHashMap<String, SavedStateRegistry.SavedStateProvider> providers = new LinkedHashMap<>();
    /** Restored state not yet consumed. */
    public Bundle restoredState;
    public boolean isRestored;

    public SavedStateRegistryImpl(Function1 keyCheck) {
        this.keyCheck = keyCheck;
    }

    /** Keeps the restored state (may be null) and marks the store restored. */
    public void performRestore(Bundle restored) {
        restoredState = restored;
        isRestored = true;
    }

    /** The unconsumed restored state plus what each provider saves now. */
    public Bundle performSave() {
        Bundle out = new Bundle();
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        for (Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry : providers.entrySet()) {
            out.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        return out;
    }
}
