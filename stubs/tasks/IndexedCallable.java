// Stands in for a Room query class generated for the store's profile DAO (merged, kind picks the
// query). Kind 21 reads the "perfil" row of one CU number, run by the invalidation tracker's
// LiveData on a database connection; it gives the row as a cache.CachedLookup, or null.
package tasks;

import cache.CachedLookup;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class IndexedCallable implements Function1 {
    public final String key;
    public final int kind;

    public IndexedCallable(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 21) {
            throw new IllegalStateException("IndexedCallable kind " + kind);
        }
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT cuNumber, json, updatedAt FROM perfil WHERE cuNumber = ?");
        try {
            statement.bindText(1, key);
            if (!statement.step()) {
                return null;
            }
            CachedLookup row = new CachedLookup();
            row.token = statement.getText(0);
            row.payload = statement.isNull(1) ? null : statement.getText(1);
            row.savedAt = statement.getLong(2);
            return row;
        } finally {
            statement.close();
        }
    }
}
