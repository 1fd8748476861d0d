/*
 * Reads consumption history rows of one type and SIM slot at or after a timestamp, returning them
 * oldest first as ConsumptionRecord objects. The filter values are fixed at construction, and each
 * `invoke` runs the query on the connection it is given and returns a new list.
 */
package app.consumption;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import lc.AuthenticationCallback;

import history.ConsumptionRecord;

public final class ConsumptionHistoryQuery implements Function1 {
    public final String type;
    public final int simSlot;
    public final long timestamp;

    public ConsumptionHistoryQuery(int simSlot, long timestamp, String type) {
        this.type = type;
        this.simSlot = simSlot;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("SELECT * FROM consumo_historial WHERE type = ? AND simSlot = ? AND timestamp >= ? ORDER BY timestamp ASC");
            ArrayList resultList;
            try {
                // SQL "type = NULL" is never true, so a null type produces an empty list.
                if (this.type == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, this.type);
                }
                statement.bindLong(2, this.simSlot);
                statement.bindLong(3, this.timestamp);
                // Column positions are looked up by name once, before stepping, so the column
                // order of SELECT * does not matter.
                final int idIndex = AuthenticationCallback.getColumnIndexOrThrow(statement, "id");
                final int typeIndex = AuthenticationCallback.getColumnIndexOrThrow(statement, "type");
                final int simSlotIndex = AuthenticationCallback.getColumnIndexOrThrow(statement, "simSlot");
                final int amountIndex = AuthenticationCallback.getColumnIndexOrThrow(statement, "amount");
                final int unitIndex = AuthenticationCallback.getColumnIndexOrThrow(statement, "unit");
                final int timestampIndex = AuthenticationCallback.getColumnIndexOrThrow(statement, "timestamp");
                resultList = new ArrayList<>();
                while (statement.step()) {
                    final String recordType = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                    // The slot is stored as a 64-bit integer and narrowed to int here.
                    final int slot = (int) statement.getLong(simSlotIndex);
                    final double amount = statement.getDouble(amountIndex);
                    final String unit = statement.isNull(unitIndex) ? null : statement.getText(unitIndex);
                    final long time = statement.getLong(timestampIndex);
                    final ConsumptionRecord record = new ConsumptionRecord(recordType, slot, amount, unit, time);
                    // The constructor takes no id, so the id is assigned afterwards.
                    record.id = statement.getLong(idIndex);
                    resultList.add(record);
                }
            } finally {
                // The statement is closed even when binding or reading throws, and the list is
                // returned only after the close.
                statement.close();
            }
            return resultList;
        } catch (Throwable t) {
            // Rethrows checked exceptions unchanged, since `invoke` cannot declare them.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
