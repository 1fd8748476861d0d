// Stands in for gson's JsonPrimitive as the profile editor names it (app.json.JsonPrimitive).
package app.json;

public final class JsonPrimitive extends JsonElement {
    public final com.google.gson.JsonPrimitive value;

    public JsonPrimitive(com.google.gson.JsonPrimitive value) {
        this.value = value;
    }

    @Override
    public String getAsString() {
        return value.getAsString();
    }

    @Override
    public com.google.gson.JsonElement toGson() {
        return value;
    }
}
