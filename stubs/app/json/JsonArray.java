// Stands in for gson's JsonArray as the profile editor names it (app.json.JsonArray).
package app.json;

import java.util.ArrayList;

public final class JsonArray extends JsonElement {
    public final ArrayList<JsonElement> elements = new ArrayList<>();

    @Override
    public com.google.gson.JsonElement toGson() {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (JsonElement e : elements) a.add(e == null ? com.google.gson.JsonNull.INSTANCE : e.toGson());
        return a;
    }
}
