// Stands in for Room's RoomDatabase as the transfer history names it (app.coroutines.DatabaseHolder):
// the database whose invalidation tracker makes observed queries; DatabaseBase implements it.
package app.coroutines;

public interface DatabaseHolder {

    /** getInvalidationTracker. */
    InvalidationTracker getTracker();
}
