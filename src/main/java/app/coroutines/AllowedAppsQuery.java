package app.coroutines;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.signal.AppEntry;
import kotlin.jvm.functions.Function1;

/**
 * Query block of the firewall rules DAO. Kind 13 reads every row of allowed_apps as an AppEntry
 * (package name, label, system app flag, allowed flag).
 */
public final class AllowedAppsQuery implements Function1 {
    public final int kind;

    public AllowedAppsQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        SQLiteConnection connection = (SQLiteConnection) argument;
        ArrayList<AppEntry> rows = new ArrayList<>();
        // try-with-resources closes the statement even when a step throws.
        try (SQLiteStatement statement = connection.prepare(
                "SELECT package_name, label, is_system, enabled FROM allowed_apps")) {
            while (statement.step()) {
                // Columns are read by position and must follow the SELECT order; any nonzero
                // integer means true.
                AppEntry entry = new AppEntry(statement.getText(0), statement.getText(1),
                        statement.getLong(2) != 0);
                entry.allowed = statement.getLong(3) != 0;
                rows.add(entry);
            }
        }
        return rows;
    }
}
