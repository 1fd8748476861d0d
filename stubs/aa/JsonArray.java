// Stands in for gson's JsonArray (final in gson) under the code's full name; elements is the same
// list as d_2.g.
package aa;

import java.util.ArrayList;

public final class JsonArray extends d_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ArrayList<JsonElement> elements = (ArrayList) g;

    public JsonArray() {
    }
}
