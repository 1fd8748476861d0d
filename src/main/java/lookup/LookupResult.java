package lookup;

import json.JsonMap;

/**
 * The store profile as looked up after login: the raw "usuario" object plus the province and
 * municipality names resolved from their codes (null when they could not be resolved, with the
 * reason in lookupError).
 */
public final class LookupResult {
    public final Object raw;
    public final String province;
    public final String municipalityFallback;
    public final String lookupError;

    /**
     * raw is stored as Object although only a JsonMap is accepted. Any of the strings may be null.
     */
    public LookupResult(JsonMap raw, String province, String municipalityFallback, String lookupError) {
        this.raw = raw;
        this.province = province;
        this.municipalityFallback = municipalityFallback;
        this.lookupError = lookupError;
    }
}
