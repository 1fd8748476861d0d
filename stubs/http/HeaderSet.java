// Stands in for okhttp3.Headers (okhttp is not served here): names and values alternate in one
// array, as app.store.RecordStore builds them.
package http;

public final class HeaderSet {
    public final String[] namesAndValues;

    public HeaderSet(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
