// Stand-in for the store client's account: what a sign-out needs, the session cookies as JSON.
package app.model;

public class Account {
    public final String cookies;

    public Account(String cookies) {
        this.cookies = cookies;
    }
}
