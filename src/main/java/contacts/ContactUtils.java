package contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.util.NamedPair;

/**
 * Reads a picked phone contact (the transfer screen and the Home call card).
 */
public final class ContactUtils {
    private ContactUtils() {
    }

    /** The contact's display name (first) and number without spaces or dashes (second). */
    public static NamedPair readContact(Context context, Uri contactUri) {
        String name = null;
        String number = null;
        if (contactUri != null) {
            try (Cursor cursor = context.getContentResolver().query(contactUri,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    number = cursor.getString(1);
                }
            }
        }
        if (number != null) {
            number = number.replaceAll("[\\s-]", "");
            // A Cuban number with country code keeps only its 8 digits.
            if (number.startsWith("+53")) {
                number = number.substring(3);
            }
        }
        return new NamedPair(name, number);
    }
}
