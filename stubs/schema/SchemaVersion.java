// Stands in for a Room DAO's schema marker (schema.SchemaVersion).
package schema;

/**
 * The version of the store database's schema a DAO was made for.
 */
public final class SchemaVersion {
    public final int version;

    public SchemaVersion(int version) {
        this.version = version;
    }
}
