// Stand-in for OkHttp's MediaType patterns (app.network.client.Patterns): MEDIA_TYPE matches
// "type/subtype".
package app.network.client;

import java.util.regex.Pattern;

public final class Patterns {

    public static final Pattern MEDIA_TYPE =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private Patterns() {
    }
}
