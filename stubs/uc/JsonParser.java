// Stands in for gson's JsonParser (uc.JsonParser), on the app's JSON tree (aa.*).
package uc;

import aa.JsonElement;

/**
 * Parses JSON text into the app's JSON tree.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static JsonElement parse(String json) {
        return a_2.A(json);
    }
}
