// Stands in for Kotlin's ExceptionsKt.addSuppressed: attaches a secondary failure to the first one.
package u2;

public final class ContactUtils {
    private ContactUtils() {
    }

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
