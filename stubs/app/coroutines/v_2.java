// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Callback under its shortened name: the
// schema version and the create/upgrade callbacks that a DatabaseConfig hands to an open helper.
package app.coroutines;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class v_2 extends SupportSQLiteOpenHelper.Callback {
    public v_2(int version) {
        super(version);
    }
}
