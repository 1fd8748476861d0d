// Stands in for one registered MenuProvider entry of a menu host: its handler is asked first when
// a toolbar item is selected.
package app.ui;

public final class MenuHandlerEntry {
    public final Handler handler;

    public MenuHandlerEntry(Handler handler) {
        this.handler = handler;
    }

    /** The provider's item handling: true when it consumed the selection. */
    public interface Handler {
        boolean handleMenuItem();
    }
}
