package app.profile;

import aa.h_2;

/**
 * The cart as the profile callbacks name it; getCount is the badge count.
 */
public class Account extends cart.Cart {
    public Account(h_2 json) {
        super(json);
    }

    public int getCount() {
        return count();
    }
}
