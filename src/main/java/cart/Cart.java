package cart;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The store cart as the server answers it: id_carrito, the three totals (totalECRM, totalEMA,
 * totalGESNAUTA), "disponible", and the items of each of the three groups.
 */
public class Cart {
    public final JsonObject json;
    public final List items;
    public final List extraItems;
    public final List otherItems;

    public Cart(JsonObject json) {
        this.json = json;
        this.items = orders(json, "ecrm");
        this.extraItems = orders(json, "ema");
        this.otherItems = orders(json, "gesnauta");
    }

    /**
     * A missing key or a non-array value gives an empty list. Entries that are not objects are
     * skipped.
     */
    private static List orders(JsonObject json, String key) {
        ArrayList list = new ArrayList();
        JsonElement arr = json.get(key);
        if (arr instanceof JsonArray) {
            for (Object item : arr.getAsJsonArray()) {
                if (item instanceof JsonObject) list.add(new shop.Order((JsonObject) item));
            }
        }
        return list;
    }

    /** Number of items in the three groups. */
    public int count() {
        // Example: two ecrm items, one ema item and no gesnauta items give 3.
        return items.size() + extraItems.size() + otherItems.size();
    }

    /** Text of a plain field, or null. */
    public String get(String key) {
        JsonElement e = json.get(key);
        // Nested objects, arrays and JSON null give null, as a missing key does. JsonNull is not a
        // JsonPrimitive.
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }
}
