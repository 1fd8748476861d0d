// Stand-in for Glide's Registry as the code names it (registry.Registry): the loaders registered
// per model class.
package registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Registry {
    public final Map<Class<?>, List<Object>> loaders = new LinkedHashMap<>();

    public void append(Class<?> modelClass, Object loader) {
        loaders.computeIfAbsent(modelClass, k -> new ArrayList<>()).add(loader);
    }
}
