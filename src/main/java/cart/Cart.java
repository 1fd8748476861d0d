package cart;

import aa.e_2;
import aa.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The store cart as the server answers it: id_carrito, the three totals (totalECRM, totalEMA,
 * totalGESNAUTA), "disponible", and the items of each of the three groups.
 */
public class Cart {
    public final h_2 json;
    public final List items;
    public final List extraItems;
    public final List otherItems;

    public Cart(h_2 json) {
        this.json = json;
        this.items = orders(json, "ecrm");
        this.extraItems = orders(json, "ema");
        this.otherItems = orders(json, "gesnauta");
    }

    private static List orders(h_2 json, String key) {
        ArrayList list = new ArrayList();
        e_2 arr = json.o(key);
        if (arr instanceof aa.d_2) {
            for (Object item : arr.f().g) {
                if (item instanceof h_2) list.add(new shop.Order((h_2) item));
            }
        }
        return list;
    }

    /** Number of items in the three groups. */
    public int count() {
        return items.size() + extraItems.size() + otherItems.size();
    }

    /** Text of a plain field, or null. */
    public String get(String key) {
        e_2 e = json.o(key);
        return e instanceof aa.j ? e.j() : null;
    }
}
