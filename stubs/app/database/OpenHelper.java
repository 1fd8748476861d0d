// Stands in for androidx.sqlite's SupportSQLiteOpenHelper: the type an OpenHelperFactory returns.
// Callers use no member of it directly.
package app.database;

/**
 * Declares nothing, unlike SupportSQLiteOpenHelper, which offers the readable and writable
 * database and close.
 */
public interface OpenHelper {
}
