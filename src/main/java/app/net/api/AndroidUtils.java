package app.net.api;

/**
 * Number parsing for store API fields.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** The trimmed text as an Integer, or null when it is null or not a whole number. */
    public static Integer parseIntOrNull(String text) {
        if (text == null) return null;
        try {
            // Surrounding spaces are dropped first, so " 42 " gives 42, while "4.2" or "" give
            // null.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
