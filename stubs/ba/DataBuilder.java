// Stands in for WorkManager's Data.Builder under a shortened name: b holds the values put so far;
// MultiTargetHandler (variant 6) keeps an unmodifiable copy of them.
package ba;

import java.util.HashMap;

public final class DataBuilder {
    public final HashMap<String, Object> b = new HashMap<>();
}
