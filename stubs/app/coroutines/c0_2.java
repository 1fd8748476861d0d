// Stands in for Room's RoomDatabase.JournalMode under its shortened name (app.coroutines.c0_2): the
// journal mode a database is configured with.
package app.coroutines;

public enum c0_2 {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
