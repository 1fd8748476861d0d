package shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * One item of the cart or of an order: title, service number and amount (real_import).
 */
public final class Order implements app.tienda.orders.OrderInfo {
    public final JsonObject json;

    public Order(JsonObject json) {
        this.json = json;
    }

    public String getValue(String key) {
        JsonElement e = json.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }

    /** The order detail dialog reads a field by key. */
    @Override
    public String get(String key) {
        return getValue(key);
    }

    @Override
    public String getTitle() {
        String t = getValue("title");
        // A missing or non-plain title shows as "--".
        return t == null ? "--" : t;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the serialized JSON, so the same fields in a different order count as different
        // orders.
        return other instanceof Order && json.toString().equals(((Order) other).json.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same text equals compares, so equal orders share a hash.
        return json.toString().hashCode();
    }
}
