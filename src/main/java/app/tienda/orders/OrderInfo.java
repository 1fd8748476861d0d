package app.tienda.orders;

/**
 * An order of the store as its detail dialog reads it: a field of the order by key, and its title.
 */
public interface OrderInfo {

    /** The field's text, or null when the order has none. */
    String get(String key);

    /**
     * The title shown at the head of the order's detail dialog.
     */
    String getTitle();
}
