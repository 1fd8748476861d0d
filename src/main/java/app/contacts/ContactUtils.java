package app.contacts;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract;

import app.util.NamedPair;

/**
 * Contact lookup for the call picker, plus the small error helpers the database code shares.
 */
public final class ContactUtils {
    private ContactUtils() {
    }

    /** Name and number of a picked phone row; either may be null. */
    public static NamedPair query(Context context, Uri uri) {
        String name = null;
        String number = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    number = cursor.getString(1);
                }
            } finally {
                cursor.close();
            }
        }
        // Spaces and dashes are dropped so the number can be dialed.
        if (number != null) {
            number = number.replaceAll("[\\s-]", "");
            if (number.isEmpty()) number = null;
        }
        return new NamedPair(name, number);
    }

    /** Throwable.addSuppressed, skipping the same exception. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }

    /** Throws the SQLite error with its result code, as the sqlite driver does. */
    public static void throwError(int code, String message) {
        StringBuilder text = new StringBuilder("Error code: ").append(code);
        if (message != null) text.append(", message: ").append(message);
        throw new SQLiteException(text.toString());
    }
}
