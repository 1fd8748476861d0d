// Stands in for androidx.work.impl.WorkDatabase as the processor's start step reads it
// (work.WorkDatabase): B() its tag DAO and A() its WorkSpec DAO, both over the same database.
package work;

import workspec.WorkSpecDao;

public final class WorkDatabase {
    public final Object database;

    public WorkDatabase(Object database) {
        this.database = database;
    }

    /** workTagDao. */
    public WorkSpecDao B() {
        return new WorkSpecDao(database);
    }

    /** workSpecDao. */
    public WorkSpecDao A() {
        return new WorkSpecDao(database);
    }
}
