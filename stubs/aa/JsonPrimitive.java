// Stands in for gson's JsonPrimitive (final in gson) under the code's full name; value is the same
// object as j.g.
package aa;

public final class JsonPrimitive extends j {
    public final Object value;

    public JsonPrimitive(String value) {
        super(value);
        this.value = value;
    }

    public JsonPrimitive(Number value) {
        super(value);
        this.value = value;
    }

    public JsonPrimitive(Boolean value) {
        super(value);
        this.value = value;
    }
}
