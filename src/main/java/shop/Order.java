package shop;

import aa.e_2;
import aa.h_2;

/**
 * One item of the cart or of an order: title, service number and amount (real_import).
 */
public final class Order implements app.tienda.orders.OrderInfo {
    public final h_2 json;

    public Order(h_2 json) {
        this.json = json;
    }

    public String getValue(String key) {
        e_2 e = json.o(key);
        return e instanceof aa.j ? e.j() : null;
    }

    /** The order detail dialog reads a field by key. */
    @Override
    public String get(String key) {
        return getValue(key);
    }

    @Override
    public String getTitle() {
        String t = getValue("title");
        return t == null ? "--" : t;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Order && json.toString().equals(((Order) other).json.toString());
    }

    @Override
    public int hashCode() {
        return json.toString().hashCode();
    }
}
