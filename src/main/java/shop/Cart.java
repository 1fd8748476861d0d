package shop;

import aa.h_2;

/**
 * The cart as the cart screen names it.
 */
public class Cart extends app.profile.Account {
    public Cart(h_2 json) {
        super(json);
    }

    public int itemCount() {
        return count();
    }

    public String getValue(String key) {
        return get(key);
    }
}
