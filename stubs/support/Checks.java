// Stands in for androidx.core's Preconditions under a shortened name: the null check the emoji span
// makes on its rasterizer, handed on to the real class.
package support;

import androidx.core.util.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
