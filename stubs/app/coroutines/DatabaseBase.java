// Stands in for Room's RoomDatabase (the work behind app.coroutines.RoomDatabase): opens the SQLite
// file with androidx.sqlite's framework helper, creates or migrates the schema through the generated
// open delegate (e()), runs DAO work in transactions and tells the invalidation tracker (d()) about
// writes.
package app.coroutines;

import android.content.Context;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.driver.SupportSQLiteConnection;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class DatabaseBase implements BaseDatabase, DatabaseHolder {
    public SupportSQLiteOpenHelper openHelper;
    public InvalidationTracker invalidation;
    public RoomOpenHelperDelegate delegate;
    public String name;
    public boolean allowMainThreadQueries;
    public boolean destructiveMigration;
    public final List<MigrationStep> migrations = new ArrayList<>();

    /** Creates the invalidation tracker of the generated class. */
    public abstract InvalidationTracker d();

    /** Creates the schema delegate of the generated class. */
    public abstract RoomOpenHelperDelegate e();

    public abstract List g(LinkedHashMap autoMigrationSpecs);

    public abstract Set l();

    public abstract Map n();

    /** Una migración de versión a versión, tal como la entrega el builder. */
    public interface MigrationStep {
        int from();

        int to();

        void run(SupportSQLiteDatabase db);
    }

    /** Called once by the builder: keeps the settings and prepares (but does not open) the file. */
    public void init(Context context, String name, List<MigrationStep> steps, boolean allowMainThread,
                     boolean destructive) {
        this.name = name;
        this.allowMainThreadQueries = allowMainThread;
        this.destructiveMigration = destructive;
        this.migrations.addAll(steps);
        this.delegate = e();
        this.invalidation = d();
        final RoomOpenHelperDelegate schema = delegate;
        // Unlike Room's open helper, nothing checks the identity hash or validates the schema
        // after create or migration.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(schema.version) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                schema.createAllTables(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(db, oldVersion, newVersion);
            }
        };
        openHelper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build());
    }

    // Runs the chain of migrations from oldVersion to newVersion; without a full chain the tables
    // are dropped and created again only when destructive migration was allowed.
    void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        List<MigrationStep> path = new ArrayList<>();
        int at = oldVersion;
        while (at != newVersion) {
            MigrationStep next = null;
            for (MigrationStep step : migrations) {
                // Downgrades use this same rule too; Room picks the smallest target not below
                // newVersion, so with steps 3→2 and 2→1 it goes 3 to 1, a path this loop does not
                // find.
                if (step.from() == at && (next == null || step.to() > next.to()) && step.to() <= newVersion) {
                    next = step;
                }
            }
            if (next == null) {
                path = null;
                break;
            }
            path.add(next);
            at = next.to();
        }
        if (path != null) {
            for (MigrationStep step : path) {
                step.run(db);
            }
            return;
        }
        if (!destructiveMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path via"
                    + " RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive"
                    + " migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    public InvalidationTracker tracker() {
        return invalidation;
    }

    @Override
    public InvalidationTracker invalidationTracker() {
        return invalidation;
    }

    @Override
    public InvalidationTracker getTracker() {
        return invalidation;
    }

    /** getInvalidationTracker, under its real name. */
    public InvalidationTracker getInvalidationTracker() {
        return invalidation;
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public SupportSQLiteDatabase writableDatabase() {
        assertNotMainThread();
        return openHelper.getWritableDatabase();
    }

    /** runInTransaction: runs body inside one transaction and reports the tables as changed. */
    public Object s(Callable body) {
        SupportSQLiteDatabase db = writableDatabase();
        db.beginTransaction();
        Object result;
        try {
            result = body.call();
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
        // Room refreshes its tracker whenever a transaction ends; here notifyAllTables runs only
        // after a successful body.
        if (invalidation != null) invalidation.notifyAllTables();
        return result;
    }

    /**
     * performBlocking: runs block with a connection on the database, inside a transaction when asked;
     * after a write the observers of the tables run again.
     */
    public Object performBlocking(boolean readOnly, boolean inTransaction,
                                  java.util.function.Function<Object, Object> block) {
        SupportSQLiteDatabase db = writableDatabase();
        // DAO blocks take the connection as an androidx.sqlite.SQLiteConnection.
        androidx.sqlite.SQLiteConnection connection = new SupportSQLiteConnection(db);
        Object result;
        if (inTransaction) {
            if (readOnly) db.beginTransactionNonExclusive(); else db.beginTransaction();
            try {
                result = block.apply(connection);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            result = block.apply(connection);
        }
        if (!readOnly && invalidation != null) invalidation.notifyAllTables();
        return result;
    }

    public void close() {
        if (openHelper != null) openHelper.close();
    }
}
