// Stands in for androidx.savedstate's SavedStateReader error helper under a shortened name: s(key)
// reports a key whose saved state is missing.
package xc;

public final class g_2 {
    private g_2() {
    }

    public static void s(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }
}
