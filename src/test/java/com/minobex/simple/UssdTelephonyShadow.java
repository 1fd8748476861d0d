package com.minobex.simple;

import android.os.Handler;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's TelephonyManager shadow with USSD: it keeps no USSD request by itself, so this one
 * records each sendUssdRequest and answers it with {@link #reply} on the caller's handler.
 */
@Implements(TelephonyManager.class)
public class UssdTelephonyShadow extends ShadowTelephonyManager {
    /**
     * Static, so requests pile up across tests unless a test clears the list.
     */
    public static final List<String> requests = new ArrayList<>();
    public static String reply = "Solicitud recibida.";

    @Implementation
    protected void sendUssdRequest(String request, TelephonyManager.UssdResponseCallback callback, Handler handler) {
        requests.add(request);
        // Read now, so a later change to reply does not alter this answer.
        String answer = reply;
        handler.post(() -> callback.onReceiveUssdResponse(realTelephonyManager, request, answer));
    }
}
