/*
 * Holds the settings an OpenHelperFactory gets in order to build a helper: context, name, callback
 * and two flags, all stored as given, unchecked and final.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

public final class DatabaseConfig {
    public final Context context;

    public final String name;

    public final SupportSQLiteOpenHelper.Callback callback;

    public final boolean allowDataLoss;
    public final boolean useNoBackupDir;

    public DatabaseConfig(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLoss, boolean useNoBackupDir) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
        this.useNoBackupDir = useNoBackupDir;
    }
}
