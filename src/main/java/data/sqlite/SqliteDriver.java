/*
 * Factory that opens a SqliteConnection by name, with an availability check.
 */
package data.sqlite;

public interface SqliteDriver {
    SqliteConnection connect(String name);

    boolean isAvailable();
}
