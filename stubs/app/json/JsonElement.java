// Stands in for gson's JsonElement as the profile editor names it (app.json.JsonElement): a small
// JSON tree, read from and written to text through the real gson.
package app.json;

public abstract class JsonElement {

    public JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) return (JsonObject) this;
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonArray getAsJsonArray() {
        if (this instanceof JsonArray) return (JsonArray) this;
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** The same tree as gson's. */
    public abstract com.google.gson.JsonElement toGson();

    /** Converts a gson tree; JSON null becomes null. */
    public static JsonElement fromGson(com.google.gson.JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> m : e.getAsJsonObject().entrySet()) {
                o.add(m.getKey(), fromGson(m.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (com.google.gson.JsonElement item : e.getAsJsonArray()) a.elements.add(fromGson(item));
            return a;
        }
        return new JsonPrimitive(e.getAsJsonPrimitive());
    }

    @Override
    public String toString() {
        return toGson().toString();
    }
}
