/*
 * Drives the main screen under Robolectric to check calls to a picked contact. A fake contacts
 * provider is registered under the contacts authority, and the activity is built past its
 * first-access screen with contact and call permissions granted. For each of the three call-type
 * positions, the test selects the type and clicks the call button. It then answers the
 * contact-pick request with a phone URI and checks the resulting ACTION_CALL intent. The looper is
 * idled after each result so the call started from it is recorded before it is read.
 */
package com.minobex.simple.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.Spinner;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** J3: a contact picked from the call card is called with the chosen call type's prefix. */
@RunWith(RobolectricTestRunner.class)
public class CallTypeTest {

    /** The phone's contacts: one person with one number, saved with the country code. */
    public static final class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and sort order and echoes the caller's projection as the
         * column list. The single row has two values, so a projection with other than two columns
         * makes MatrixCursor.addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ana", "+53 5 234-5678"});
            return cursor;
        }
        /**
         * The remaining provider methods are inert because the test only reads the contact.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void callsPickedContactWithPrefix() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting "first" to false skips the first-access screen, so the built activity shows the
        // home tab directly.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(activity);

        // The saved "+53 5 234-5678" is expected to reach the call as 52345678, without country
        // code, spaces or dash. Types 1 and 2 put "#31#" or "*99" in front, and Uri.encode
        // percent-encodes the # and * so the strings match the URI's encoded form.
        String[] expected = {"tel:52345678", "tel:" + Uri.encode("#31#52345678"), "tel:" + Uri.encode("*9952345678")};
        for (int type = 0; type < 3; type++) { // Normal, Privado, Gratis
            Spinner types = activity.findViewById(R.id.listLlamadas);
            // Calls the listener directly instead of setSelection, so the type is applied at once
            // without waiting for a layout pass; the view argument is null.
            types.getOnItemSelectedListener().onItemSelected(types, null, type, type);
            activity.findViewById(R.id.btnLlamar).performClick();
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadow.receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
            ShadowLooper.idleMainLooper();
            Intent call = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(expected[type], call.getData().toString());
        }
    }
}
