// Stands in for the registry of view-model scopes by key (ScopeEntry values).
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScopeRegistry {
    public final Map entries = new LinkedHashMap();
}
