// Stands in for Room's RoomDatabase under its shortened name; the work is in DatabaseBase.
package app.coroutines;

public abstract class g0_2 extends DatabaseBase {
}
