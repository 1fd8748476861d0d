/*
 * Implements a Kotlin function that, given an SQLite connection, reads at most one consumo_info
 * row for the simSlot and type it was built with. It maps that row to a BalanceData. Columns are
 * found by name in the result, and nullable columns become null fields rather than zero values.
 */
package app.queries;

import app.entities.BalanceData;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Lee de consumo_info la fila de una SIM y un servicio. kind 3 sirve a la consulta bloqueante y
 * kind 4 a la observable; las dos leen lo mismo.
 */
public final class ConsumoQuery implements Function1 {
    public final int simSlot;
    public final int kind;
    public final String type;

    public ConsumoQuery(int simSlot, int kind, String type) {
        this.simSlot = simSlot;
        this.kind = kind;
        this.type = type;
    }

    /** Returns the row, or null when the service was never read on that SIM. */
    @Override
    public Object invoke(Object connection) {
        SQLiteConnection wrapped = (SQLiteConnection) connection;
        SQLiteStatement statement = wrapped.prepare("SELECT * FROM consumo_info WHERE simSlot = ? AND type = ? LIMIT 1");
        try {
            statement.bindLong(1, simSlot);
            // A null type binds NULL, and "type = NULL" matches no row in SQL, so the call then
            // returns null.
            if (type == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, type);
            }
            if (!statement.step()) {
                return null;
            }
            // SELECT * gives no fixed column order, so each index is looked up by name.
            int typeIndex = column(statement, "type");
            int amountIndex = column(statement, "amount");
            int unitIndex = column(statement, "unit");
            int expiryIndex = column(statement, "expiry");
            int textIndex = column(statement, "text");
            int messageIndex = column(statement, "message");
            int timestampIndex = column(statement, "timestamp");
            // type and timestamp are read without a null check; the other columns may be NULL.
            return new BalanceData(
                    statement.getText(typeIndex),
                    simSlot,
                    statement.isNull(amountIndex) ? null : Double.valueOf(statement.getDouble(amountIndex)),
                    statement.isNull(unitIndex) ? null : statement.getText(unitIndex),
                    statement.isNull(expiryIndex) ? null : Long.valueOf(statement.getLong(expiryIndex)),
                    statement.isNull(textIndex) ? null : statement.getText(textIndex),
                    statement.isNull(messageIndex) ? null : statement.getText(messageIndex),
                    statement.getLong(timestampIndex));
        } finally {
            // Closed in finally, so the statement is released on the no-row return and on a
            // failure too.
            statement.close();
        }
    }

    private static int column(SQLiteStatement statement, String name) {
        for (int index = 0; index < statement.getColumnCount(); index++) {
            if (name.equals(statement.getColumnName(index))) return index;
        }
        // A missing column, e.g. a table without "message", fails the whole read instead of giving
        // a null field.
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
