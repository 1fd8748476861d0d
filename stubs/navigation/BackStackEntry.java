// Stands in for androidx.navigation.NavBackStackEntry (navigation is not a dependency): one
// destination on a navigator's back stack, by id.
package navigation;

public final class BackStackEntry {
    public final String id;

    public BackStackEntry(String id) {
        this.id = id;
    }
}
