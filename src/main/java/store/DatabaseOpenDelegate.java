package store;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.coroutines.RoomOpenHelperDelegate;

import com.minobex.simple.utils.firewall.dao.db.AppDatabase_Impl;

/**
 * Schema of the firewall database (version 1): one row per app the user has a rule for. enabled is
 * 1 when the app may use the network, is_system 1 for system apps.
 */
public final class DatabaseOpenDelegate extends RoomOpenHelperDelegate {
    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl database) {
        // Schema version 1; a change to the table below needs a higher number here.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // package_name is the key, so each app has at most one row; IF NOT EXISTS leaves an
        // existing table alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `allowed_apps` (`package_name` TEXT NOT NULL, "
                + "`label` TEXT NOT NULL, `is_system` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, "
                + "PRIMARY KEY(`package_name`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `allowed_apps`");
    }
}
