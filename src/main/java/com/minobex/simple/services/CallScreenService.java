/*
 * When the "pref_call_screen" preference is on, each incoming call whose number starts with "99"
 * is looked up in the contacts. A high-importance ongoing notification then names the caller, or
 * says the number is unknown. Every screened call, matched or not, is finally answered with a
 * default CallResponse. That response has no options set, so the call is neither blocked nor
 * silenced.
 */
package com.minobex.simple.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import com.minobex.simple.R;

import notifications.NotificationBuilder;

import prefs.PrefsNames;

public class CallScreenService extends CallScreeningService {

    @Override
    public void onScreenCall(Call.Details callDetails) {
        var prefs = getSharedPreferences(PrefsNames.prefsFileName(this), MODE_PRIVATE);
        var checked = prefs.getBoolean("pref_call_screen", false);
        if (checked) {
            var uri = callDetails.getHandle();
            String number = null;
            if (uri != null) {
                // For a tel: handle the scheme-specific part is the bare number, e.g. "tel:991234"
                // gives "991234"; a call with no handle leaves number null and skips the lookup.
                number = uri.getSchemeSpecificPart();
            }
            if (callDetails.getCallDirection() == Call.Details.DIRECTION_INCOMING && number != null
                    && number.startsWith("99")) {
                // The number is encoded as a path segment so characters such as '+' or '#' cannot
                // break the lookup URI.
                var contactUri = Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                var cursor = getContentResolver()
                        .query(contactUri, new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);

                String contactName = null;
                if (cursor != null) {
                    // Try-with-resources on the existing variable closes the cursor even if
                    // reading the name throws.
                    try (cursor) {
                        if (cursor.moveToFirst()) {
                            contactName = cursor.getString(0);
                        }
                    }
                }

                var message = contactName != null ? "La llamada entrante con 99 es de " + contactName
                        : "Llamada entrante con 99 de número desconocido";
                var notificationManager = getSystemService(NotificationManager.class);
                final var CHANNEL_ID = "calls";
                final NotificationChannel channel =
                        new NotificationChannel(CHANNEL_ID, "Llamadas 99", NotificationManager.IMPORTANCE_HIGH);
                // The channel is recreated on every match; creating a channel whose ID already
                // exists does not add a duplicate.
                notificationManager.createNotificationChannel(channel);

                var builder = new NotificationBuilder(this, CHANNEL_ID);
                builder.notification.icon = R.drawable.ic_call;
                builder.contentText = NotificationBuilder.limitLength(message);
                builder.addFlag(Notification.FLAG_ONGOING_EVENT);

                // The fixed ID 99 makes each new matching call replace the previous notification
                // instead of stacking another one.
                notificationManager.notify(99, builder.build());
            }
        }
        // Reached on every path, including the preference being off, so the system always gets an
        // answer for the screened call.
        respondToCall(callDetails, new CallResponse.Builder().build());
    }
}
