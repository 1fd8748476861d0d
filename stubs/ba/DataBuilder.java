// Stands in for WorkManager's Data.Builder: values holds the values put so far; MultiTargetHandler
// (variant 6) keeps an unmodifiable copy of them.
package ba;

import java.util.HashMap;

public final class DataBuilder {
    public final HashMap<String, Object> values = new HashMap<>();
}
