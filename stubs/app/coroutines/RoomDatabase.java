// Stands in for Room's RoomDatabase; the work is in DatabaseBase.
package app.coroutines;

public abstract class RoomDatabase extends DatabaseBase {
}
