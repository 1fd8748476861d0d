/*
 * Saved Wi-Fi accounts live in one preferences key as a JSON array of {user, pass, time} objects.
 * load rebuilds Account objects from it. save replaces the whole array, writing Account.cookies as
 * the time value. The list's order is stored and read back unchanged, so keeping the most recent
 * first is up to the callers.
 */
package app.credentials;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.account2.Account;

/**
 * Cuentas Wi-Fi guardadas: una lista de Account (usuario, contraseña y el último tiempo disponible
 * visto), la más reciente primero, guardada como JSON en preferencias privadas.
 */
public final class CredentialStore {

    private static final String TAG = "ElvetixCredentialStore";
    private static final String PREFS_FILE = "elvetix_credentials";
    private static final String KEY_ACCOUNTS = "accounts";

    private CredentialStore() {
    }

    /** Never null: an empty or unreadable store gives an empty list. */
    public static ArrayList load(Context context) {
        ArrayList<Account> list = new ArrayList<>();
        String json = prefs(context).getString(KEY_ACCOUNTS, null);
        // Nothing saved yet gives an empty list, not null.
        if (json == null) return list;
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                // A missing user or pass throws JSONException; the loop stops there, but rows
                // already read stay in the returned list.
                list.add(new Account(o.getString("user"), o.getString("pass"),
                        o.isNull("time") ? null : o.optString("time", null)));
            }
        } catch (JSONException e) {
            Log.e(TAG, "load error", e);
        }
        return list;
    }

    public static void save(Context context, ArrayList list) {
        JSONArray arr = new JSONArray();
        try {
            // Each element is cast to Account; any other type throws ClassCastException, which is
            // not caught.
            for (Object item : list) {
                Account a = (Account) item;
                JSONObject o = new JSONObject();
                o.put("user", a.name);
                o.put("pass", a.password);
                // A null time is written as JSON null so load reads it back as null rather than
                // the text "null".
                o.put("time", a.cookies == null ? JSONObject.NULL : a.cookies);
                arr.put(o);
            }
        } catch (JSONException e) {
            Log.e(TAG, "save error", e);
            // Nothing is written on error, so the previously saved list stays.
            return;
        }
        // apply writes asynchronously; the new array replaces the stored one entirely.
        prefs(context).edit().putString(KEY_ACCOUNTS, arr.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context keeps the preferences lookup from holding on to an activity.
        return context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }
}
