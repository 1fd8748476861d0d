// Stands in for androidx.savedstate.internal.SavedStateRegistryImpl under a shortened name: the
// store behind g2.f_2; keyCheck is the owner's restore check it is made with (nothing here runs
// it yet).
package h2;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Function1 keyCheck;

    /** The providers whose state b() saves, by key. */
    public final LinkedHashMap<String, SavedStateRegistry.SavedStateProvider> providers = new LinkedHashMap<>();
    /** Restored state not yet consumed. */
    public Bundle restoredState;
    /** isRestored. */
    public boolean k;

    public b_2(Function1 keyCheck) {
        this.keyCheck = keyCheck;
    }

    /** performRestore: keeps the restored state (may be null) and marks the store restored. */
    public void a(Bundle restored) {
        restoredState = restored;
        k = true;
    }

    /** performSave: the unconsumed restored state plus what each provider saves now. */
    public Bundle b() {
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
