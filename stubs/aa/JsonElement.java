// Stands in for gson's JsonElement (com.google.gson.JsonElement) under the code's full name: the root of
// the aa.* JSON tree. Every element is an aa.e_2 (the same class under its shortened name).
package aa;

public abstract class JsonElement {
    JsonElement() {
    }

    public abstract JsonObject getAsJsonObject();

    public abstract JsonArray getAsJsonArray();

    public abstract JsonPrimitive getAsJsonPrimitive();

    public abstract String getAsString();

    public abstract boolean getAsBoolean();

    public abstract int getAsInt();

    public abstract long getAsLong();

    public abstract double getAsDouble();
}
