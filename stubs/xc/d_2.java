// Stand-in for the JSON helper the build folded under the shortened name xc.d_2: the text of a
// member of a JSON object (j), as app.api.ApiClient.readString reads it.
package xc;

import aa.h_2;

public final class d_2 {

    private d_2() {
    }

    /** The member's text when it is a primitive, else null (also for a null object). */
    public static String j(h_2 json, String key) {
        return app.api.ApiClient.readString(json, key);
    }
}
