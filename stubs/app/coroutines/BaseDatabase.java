// Stands in for Room's RoomDatabase as the USSD repository names it (app.coroutines.BaseDatabase):
// the database whose invalidation tracker makes observed queries; DatabaseBase implements it.
package app.coroutines;

public interface BaseDatabase {

    /** getInvalidationTracker. */
    InvalidationTracker invalidationTracker();
}
