package json;

import com.google.gson.JsonObject;

/**
 * Small JSON object builder used to cache the profile lookup as text.
 */
public final class JsonMap {
    public final JsonObject object;

    public JsonMap() {
        this.object = new JsonObject();
    }

    /**
     * Wraps the given object without copying it, so writes through this map change the caller's
     * object.
     */
    public JsonMap(JsonObject object) {
        this.object = object;
    }

    public void putObject(String key, JsonMap value) {
        // value's own object is added, not a copy, so later changes to value show here.
        object.add(key, value.object);
    }

    public void putString(String key, String value) {
        object.addProperty(key, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
