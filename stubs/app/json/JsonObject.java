// Stands in for gson's JsonObject as the profile editor names it (app.json.JsonObject): members
// keep insertion order; a null value is JSON null.
package app.json;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.jsonmap.TreeEntrySet;

public final class JsonObject extends JsonElement {

    /** The members, whose entry set is gson's LinkedTreeMap entry set. */
    public static final class Members extends AbstractMap<String, JsonElement> {
        final LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();

        @Override
        public Set entrySet() {
            return new TreeEntrySet(map.entrySet());
        }

        @Override
        public JsonElement put(String key, JsonElement value) {
            return map.put(key, value);
        }

        @Override
        public JsonElement get(Object key) {
            return map.get(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return map.containsKey(key);
        }
    }

    public final Members members = new Members();

    public JsonElement get(String key) {
        return members.get(key);
    }

    public void add(String key, JsonElement value) {
        members.put(key, value);
    }

    @Override
    public com.google.gson.JsonElement toGson() {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        for (Map.Entry<String, JsonElement> e : members.map.entrySet()) {
            o.add(e.getKey(), e.getValue() == null ? com.google.gson.JsonNull.INSTANCE : e.getValue().toGson());
        }
        return o;
    }
}
