package ui.planes.listeners;

/**
 * One selectable plan option; title is also matched against fixed names elsewhere.
 */
public final class PlanesOption {
    public final String title;
    public final String displayText;
    public final int code;
    public final String payload;

    public PlanesOption(int i, String str, String str2, String str3) {
        this.title = str;
        this.displayText = str2;
        this.code = i;
        this.payload = str3;
    }

    @Override
    public final String toString() {
        // The title is returned so adapters that call toString show it.
        return this.title;
    }
}
