/*
 * Builds an OpenHelper from a DatabaseConfig.
 */
package app.database;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(DatabaseConfig config);
}
