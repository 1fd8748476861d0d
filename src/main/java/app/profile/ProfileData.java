package app.profile;

import aa.e_2;
import aa.h_2;

/**
 * The cached store profile (one "perfil" row's payload): the raw profile object, read by dotted
 * paths such as "usuario.nombre", and the province and municipality names resolved at login.
 */
public final class ProfileData {
    public final h_2 raw;
    public final String provinceFallback;
    public final String municipalityFallback;

    /** payload: {"raw": {...}, "provinceName": ..., "municipalityFallback": ...}. */
    public ProfileData(String payload) {
        e_2 parsed = uc.a_2.A(payload);
        h_2 root = parsed instanceof h_2 ? (h_2) parsed : new aa.JsonObject();
        e_2 r = root.o("raw");
        this.raw = r instanceof h_2 ? (h_2) r : new aa.JsonObject();
        this.provinceFallback = text(root.o("provinceName"));
        this.municipalityFallback = text(root.o("municipalityFallback"));
    }

    /** The value at the path as text, or null when missing. */
    public String getRaw(String path) {
        e_2 current = raw;
        for (String part : path.split("\\.")) {
            if (!(current instanceof h_2)) {
                return null;
            }
            current = ((h_2) current).o(part);
        }
        return text(current);
    }

    /** Like getRaw, but blank text counts as missing. */
    public String getValue(String path) {
        String v = getRaw(path);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** The municipality's name when the profile carries it. */
    public String getMunicipalityName() {
        return getValue("usuario.municipio_nombre");
    }

    private static String text(e_2 e) {
        return e instanceof aa.j ? e.j() : null;
    }
}
