// Stands in for androidx.work.impl.WorkDatabase as the processor's start step reads it: its tag
// DAO and its WorkSpec DAO, both over the same database.
package work;

import workspec.WorkSpecDao;

public final class WorkDatabase {
    public final Object database;

    public WorkDatabase(Object database) {
        this.database = database;
    }

    /** workTagDao. */
    public WorkSpecDao workTagDao() {
        // This stub gives a WorkSpecDao over the same database, unlike WorkManager, whose
        // workTagDao gives a WorkTagDao.
        return new WorkSpecDao(database);
    }

    /** workSpecDao. */
    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao(database);
    }
}
