package app.profile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * The cached store profile (one "perfil" row's payload): the raw profile object, read by dotted
 * paths such as "usuario.nombre", and the province and municipality names resolved at login.
 */
public final class ProfileData {
    public final JsonObject raw;
    public final String provinceFallback;
    public final String municipalityFallback;

    /** payload: {"raw": {...}, "provinceName": ..., "municipalityFallback": ...}. */
    public ProfileData(String payload) {
        JsonElement parsed = JsonParser.parseString(payload);
        // A payload that is valid JSON but not an object gives an empty root, so every field reads
        // as missing. Malformed JSON still throws from the parser.
        JsonObject root = parsed instanceof JsonObject ? (JsonObject) parsed : new JsonObject();
        JsonElement r = root.get("raw");
        this.raw = r instanceof JsonObject ? (JsonObject) r : new JsonObject();
        this.provinceFallback = text(root.get("provinceName"));
        this.municipalityFallback = text(root.get("municipalityFallback"));
    }

    /** The value at the path as text, or null when missing. */
    public String getRaw(String path) {
        JsonElement current = raw;
        for (String part : path.split("\\.")) {
            // A path that runs through a non-object gives null, as "a.b" does when a is text.
            if (!(current instanceof JsonObject)) {
                return null;
            }
            current = ((JsonObject) current).get(part);
        }
        // Only primitives become text; a missing key, an object or an array at the end of the path
        // gives null.
        return text(current);
    }

    /** Like getRaw, but blank text counts as missing. */
    public String getValue(String path) {
        String v = getRaw(path);
        // The returned text is trimmed as well, so " x " gives "x".
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** The municipality's name when the profile carries it. */
    public String getMunicipalityName() {
        return getValue("usuario.municipio_nombre");
    }

    private static String text(JsonElement e) {
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }
}
