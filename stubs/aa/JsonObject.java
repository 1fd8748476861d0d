// Stands in for gson's JsonObject (final in gson) under the code's full name; members is the same
// map as h_2.g.
package aa;

import ba.MemberMap;

public final class JsonObject extends h_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final MemberMap<String, JsonElement> members = (MemberMap) g;

    public JsonObject() {
    }

    public void add(String property, JsonElement value) {
        n(property, (e_2) value);
    }

    public void addProperty(String property, String value) {
        n(property, value == null ? g_2.g : new JsonPrimitive(value));
    }

    public void addProperty(String property, Number value) {
        n(property, value == null ? g_2.g : new JsonPrimitive(value));
    }

    public void addProperty(String property, Boolean value) {
        n(property, value == null ? g_2.g : new JsonPrimitive(value));
    }

    public JsonElement get(String property) {
        return o(property);
    }
}
