/*
 * Keeps one store account's version, login, password and session id in a private preferences file
 * and reads it back. load, save and clear all use that one file, so clear also removes any other
 * key kept in it.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import model.Account;

/**
 * Keeps the remembered store account in the app's private preferences.
 */
public final class AccountStore {
    public final SharedPreferences prefs;

    public AccountStore(Context context) {
        this.prefs = context.getSharedPreferences("tienda_cuenta", Context.MODE_PRIVATE);
    }

    /** Returns null when nothing is stored. */
    public Account load() {
        // The login key alone decides presence: without it load returns null. A missing version
        // reads as 1 and a missing session as an empty string.
        String login = prefs.getString("login", null);
        if (login == null) {
            return null;
        }
        return new Account(prefs.getInt("version", 1), login, prefs.getString("password", null), prefs.getString("session", ""));
    }

    public void save(Account account) {
        // The session key holds userId, which load passes back as the fourth constructor argument.
        // apply writes in the background, so a failed write is not reported here.
        prefs.edit()
                .putInt("version", account.version)
                .putString("login", account.login)
                .putString("password", account.password)
                .putString("session", account.userId)
                .apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
