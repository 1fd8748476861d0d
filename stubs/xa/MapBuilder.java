// Stands in for kotlin.collections.builders.MapBuilder (buildMap): a map filled in insertion order,
// then frozen by build().
package xa;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder extends LinkedHashMap<Object, Object> {
    /**
     * The builder stays writable after build(), unlike Kotlin's.
     */
    public Map build() {
        return Collections.unmodifiableMap(this);
    }
}
