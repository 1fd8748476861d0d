// Stand-in for small text helpers: a transfer rate for the speed monitor and a lenient integer
// parse for profile fields.
package app.util;

public final class TextHelpers {

    private TextHelpers() {
    }

    /** A rate in bytes per second, in 1024 steps: "512 B/s", "1.5 KB/s", "146 KB/s", "2.0 MB/s". */
    public static String formatSpeed(double bytesPerSecond) {
        if (bytesPerSecond >= 1024.0 * 1024.0 * 1024.0) {
            return String.format("%.0f GB/s", bytesPerSecond / (1024.0 * 1024.0 * 1024.0));
        } else if (bytesPerSecond >= 100.0 * 1024.0 * 1024.0) {
            return String.format("%.0f MB/s", bytesPerSecond / (1024.0 * 1024.0));
        } else if (bytesPerSecond >= 1024.0 * 1024.0) {
            return String.format("%.1f MB/s", bytesPerSecond / (1024.0 * 1024.0));
        } else if (bytesPerSecond >= 100.0 * 1024.0) {
            return String.format("%.0f KB/s", bytesPerSecond / 1024.0);
        } else if (bytesPerSecond >= 1024.0) {
            return String.format("%.1f KB/s", bytesPerSecond / 1024.0);
        } else if (bytesPerSecond > 0.0) {
            return String.format("%.0f B/s", bytesPerSecond);
        }
        return "0 B/s";
    }

    /** The integer in text (spaces ignored), or null when there is none. */
    public static Integer parseInteger(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
