package app.contacts;

import android.database.sqlite.SQLiteException;

/**
 * The small error helpers the database code shares.
 */
public final class DatabaseErrors {
    private DatabaseErrors() {
    }

    /** Throwable.addSuppressed, skipping the same exception. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when an exception suppresses
        // itself; this check avoids that.
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }

    /** Throws the SQLite error with its result code, as the sqlite driver does. */
    public static void throwError(int code, String message) {
        StringBuilder text = new StringBuilder("Error code: ").append(code);
        // For example, code 5 and message "busy" give "Error code: 5, message: busy"; a null
        // message leaves out the second part.
        if (message != null) text.append(", message: ").append(message);
        throw new SQLiteException(text.toString());
    }
}
