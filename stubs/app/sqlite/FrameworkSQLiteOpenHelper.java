// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper (app.sqlite.FrameworkSQLiteOpenHelper):
// a thin wrapper of the real helper made by the real factory.
package app.sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.database.OpenHelper;

/**
 * Unlike androidx's class, this is not itself a SupportSQLiteOpenHelper, so database calls go
 * through helper.
 */
public final class FrameworkSQLiteOpenHelper implements OpenHelper {
    public final SupportSQLiteOpenHelper helper;

    public FrameworkSQLiteOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
                                     boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context)
                        .name(name)
                        .callback(callback)
                        .noBackupDirectory(useNoBackupDirectory)
                        .allowDataLossOnRecovery(allowDataLossOnRecovery)
                        .build());
    }
}
