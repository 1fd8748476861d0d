// Stands in for Room's RoomDatabase.Builder: collects the settings and migrations, then builds the
// generated <Name>_Impl class and opens it through DatabaseBase.init.
package app.coroutines;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RoomDatabaseBuilder {
    public final Context context;
    public final Class klass;
    public final String name;
    public boolean allowMainThreadQueries;
    public boolean requireMigration = true;
    /** fallback destructivo en todas las tablas */
    public boolean fallbackToDestructiveMigration;
    public final List<DatabaseBase.MigrationStep> migrations = new ArrayList<>();

    public RoomDatabaseBuilder(Context context, Class klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public RoomDatabaseBuilder addMigrations(DatabaseBase.MigrationStep... steps) {
        for (DatabaseBase.MigrationStep step : steps) migrations.add(step);
        return this;
    }

    /**
     * Unlike Room, whose build also sets up query executors, the open-helper factory and the
     * journal mode, this stub only creates the _Impl class and passes its settings to init.
     */
    public DatabaseBase build() {
        String implName = klass.getName() + "_Impl";
        DatabaseBase db;
        try {
            db = (DatabaseBase) Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName() + ". " + implName + " does not exist", e);
        }
        db.init(context, name, migrations, allowMainThreadQueries, !requireMigration || fallbackToDestructiveMigration);
        return db;
    }
}
