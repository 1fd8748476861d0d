// Stands in for androidx.savedstate's SavedStateReader error helper: keyOrValueNotFoundError(key)
// reports a key whose saved state is missing.
package xc;

public final class SavedStateUtils {
    private SavedStateUtils() {
    }

    public static void keyOrValueNotFoundError(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }
}
