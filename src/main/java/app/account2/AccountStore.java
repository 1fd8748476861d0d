/*
 * Keeps saved login accounts as one JSON string under the "data" key of a SharedPreferences file:
 * a "users" object maps each name to its password, as returned by CredentialStore.encrypt, and its
 * cookie header, beside an "active" name. Each synchronized method reloads and reparses the whole
 * string, so an edit is a load, change and store of the full object. loadData and usersOf repair
 * missing or malformed parts as they go, so callers need no null checks. The two constructors pick
 * different preference files.
 */
package app.account2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minobex.simple.ServicelApp;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import lc.CredentialStore;

import w1.PrefsNames;

public final class AccountStore {
    public final SharedPreferences prefs;

    public AccountStore(Context context) {
        this.prefs = context.getSharedPreferences(PrefsNames.defaultPreferencesName(context), Context.MODE_PRIVATE);
    }

    public AccountStore(ServicelApp application) {
        this.prefs = application.getSharedPreferences("etecsa_accounts", Context.MODE_PRIVATE);
    }

    /**
     * A missing key, JSON that is not an object (such as an array), or unparsable text all yield a
     * new empty object.
     */
    public JsonObject loadData() {
        JsonObject json = null;
        String text = this.prefs.getString("data", null);
        if (text != null) {
            try {
                JsonElement element = JsonParser.parseString(text);
                if ((element instanceof JsonObject)) {
                    json = element.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                // unreadable data falls back to an empty object
            }
        }
        if (json == null) {
            return new JsonObject();
        }
        return json;
    }

    public void storeData(JsonObject data) {
        this.prefs.edit().putString("data", data.toString()).apply();
    }

    public static JsonObject usersOf(JsonObject data) {
        // asMap is Gson's live view of data, so an add below shows up in members before the cast.
        Map members = data.asMap();
        if (!members.containsKey("users")) {
            // A missing or non-object users member is replaced in place, which changes data
            // itself.
            data.add("users", new JsonObject());
        } else {
            JsonElement usersEl = data.get("users");
            if (!(usersEl instanceof JsonObject)) {
                data.add("users", new JsonObject());
            }
        }
        return (JsonObject) members.get("users");
    }

    public synchronized void saveAccount(String name, String password, String cookieHeader) throws GeneralSecurityException {
        JsonObject data = loadData();
        JsonObject account = new JsonObject();
        account.addProperty("password", CredentialStore.encrypt(password));
        account.addProperty("cookies", cookieHeader);
        // An existing account of the same name is overwritten, and saving also makes it the active
        // one.
        usersOf(data).add(name, account);
        data.addProperty("active", name);
        storeData(data);
    }

    public synchronized ArrayList accountNames() {
        ArrayList names;
        names = new ArrayList();
        Iterator iter = usersOf(loadData()).entrySet().iterator();
        while (iter.hasNext()) {
            names.add((String) ((Map.Entry) iter.next()).getKey());
        }
        return names;
    }

    public synchronized String activeAccountName() {
        String active;
        JsonObject data = loadData();
        // A missing or JSON null active entry counts as none.
        if (data.has("active") && !(data.get("active") instanceof JsonNull)) {
            active = data.get("active").getAsString();
        } else {
            active = null;
        }
        // An active name with no matching user falls back to the first stored name, or to null
        // when there are no accounts.
        if (active != null && usersOf(data).has(active)) {
            return active;
        }
        ArrayList names = accountNames();
        if (names.isEmpty()) {
            return null;
        }
        return (String) names.get(0);
    }

    public int selectedSimSlot() {
        // Slot 1 when the key was never set.
        return this.prefs.getInt("selected_sim_slot", 1);
    }
}
