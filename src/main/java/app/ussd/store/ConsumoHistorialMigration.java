/*
 * Creates the consumo_historial table and its composite index on (type, simSlot, timestamp), then
 * fills it from consumo_info. The statements run in that order because the copy needs the table to
 * exist.
 */
package app.ussd.store;

import app.database.DatabaseConnection;
import app.migrations.SchemaMigration;

/**
 * Crea la tabla consumo_historial con su índice y copia en ella cada fila de
 * consumo_info que tenga monto.
 */
public final class ConsumoHistorialMigration extends SchemaMigration {
    @Override
    public final void migrate(final DatabaseConnection database) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS consumo_historial (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "type TEXT NOT NULL, " +
                "simSlot INTEGER NOT NULL, " +
                "amount REAL NOT NULL, " +
                "unit TEXT, " +
                "timestamp INTEGER NOT NULL)"
        );
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_consumo_historial_type_simSlot_timestamp " +
                "ON consumo_historial (type, simSlot, timestamp)"
        );
        // Only rows with an amount are copied, because amount is NOT NULL in the new table. The id
        // column is left out, so AUTOINCREMENT assigns fresh keys.
        database.execSQL(
            "INSERT INTO consumo_historial (type, simSlot, amount, unit, timestamp) " +
                "SELECT type, simSlot, amount, unit, timestamp FROM consumo_info " +
                "WHERE amount IS NOT NULL"
        );
    }

    public ConsumoHistorialMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
