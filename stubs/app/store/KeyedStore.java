// Stands in for a saved-state store of values by key (SavedStateHandle-like): remove drops a key.
package app.store;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyedStore {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public synchronized Object remove(String key) {
        return values.remove(key);
    }
}
