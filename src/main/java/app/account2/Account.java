/*
 * Immutable holder of an account's name, password and cookie string, whose toString returns only
 * the name.
 */
package app.account2;

public final class Account {
    public final String name;
    public final String password;
    public final String cookies;

    public Account(String name, String password, String cookies) {
        this.name = name;
        this.password = password;
        this.cookies = cookies;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
