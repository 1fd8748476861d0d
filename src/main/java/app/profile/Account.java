package app.profile;

import com.google.gson.JsonObject;

/**
 * The cart as the profile callbacks name it; getCount is the badge count.
 */
public class Account extends cart.Cart {
    /**
     * The JSON goes to the cart unchanged; this class adds only getCount.
     */
    public Account(JsonObject json) {
        super(json);
    }

    public int getCount() {
        return count();
    }
}
