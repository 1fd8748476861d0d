package shop;

import com.google.gson.JsonObject;

/**
 * The cart as the cart screen names it.
 */
public class Cart extends app.profile.Account {
    public Cart(JsonObject json) {
        super(json);
    }

    /**
     * itemCount and getValue are the Account's count and get under the cart screen's names.
     */
    public int itemCount() {
        return count();
    }

    public String getValue(String key) {
        return get(key);
    }
}
