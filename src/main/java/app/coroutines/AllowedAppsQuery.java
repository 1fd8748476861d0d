package app.coroutines;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.signal.CacheEntry;

/**
 * Query block of the firewall rules DAO. Kind 13 reads every row of allowed_apps as a CacheEntry
 * (key package, value label, isDirty system app, isReady allowed).
 */
public final class AllowedAppsQuery implements jb.l_2 {
    public final int kind;

    public AllowedAppsQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object argument) {
        SQLiteConnection connection = (SQLiteConnection) argument;
        ArrayList<CacheEntry> rows = new ArrayList<>();
        try (SQLiteStatement statement = connection.prepare(
                "SELECT package_name, label, is_system, enabled FROM allowed_apps")) {
            while (statement.step()) {
                CacheEntry entry = new CacheEntry(statement.getText(0), statement.getText(1),
                        statement.getLong(2) != 0);
                entry.isReady = statement.getLong(3) != 0;
                rows.add(entry);
            }
        }
        return rows;
    }
}
