/*
 * Immutable spinner entry: title is matched against fixed strings and, through toString, shown in
 * the list, while displayText fills a separate label on selection.
 */
package ui.planes.listeners;

public final class PlanesOption {
    public final String title;
    public final String displayText;
    public final int code;
    public final String payload;

    public PlanesOption(int code, String title, String displayText, String payload) {
        this.title = title;
        this.displayText = displayText;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return this.title;
    }
}
