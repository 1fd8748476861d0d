package app.consumption;

import java.util.ArrayList;

import jb.l_2;

import lc.d_2;

import history.ConsumptionRecord;

public final class ConsumptionHistoryQuery implements l_2 {
    public final String type;
    public final int simSlot;
    public final long timestamp;

    public ConsumptionHistoryQuery(int simSlot, long timestamp, String type) {
        this.type = type;
        this.simSlot = simSlot;
        this.timestamp = timestamp;
    }

    /**
     * Returns matching rows oldest first, from the given timestamp onward inclusive.
     */
    @Override
    public final Object i(Object connection) {
        try {
            final int simSlotParam = this.simSlot;
            final long timestampParam = this.timestamp;
            j2.c_2 sqlValue = ((j2.a_2) connection)
                    .U("SELECT * FROM consumo_historial WHERE type = ? AND simSlot = ? AND timestamp >= ? ORDER BY timestamp ASC");
            String typeArg = this.type;
            ArrayList resultList;
            try {
                // A null type is bound as SQL NULL, and "type = NULL" never matches, so the result
                // is then always empty.
                if (typeArg == null) {
                    sqlValue.a(1);
                } else {
                    sqlValue.C(1, typeArg);
                }
                sqlValue.e(2, simSlotParam);
                sqlValue.e(3, timestampParam);
                // Column positions are resolved by name once, before the loop, so they do not
                // depend on the column order of SELECT *.
                final int idIndex = d_2.n(sqlValue, "id");
                final int typeIndex = d_2.n(sqlValue, "type");
                final int simSlotIndex = d_2.n(sqlValue, "simSlot");
                final int amountIndex = d_2.n(sqlValue, "amount");
                final int unitIndex = d_2.n(sqlValue, "unit");
                final int timestampIndex = d_2.n(sqlValue, "timestamp");
                resultList = new ArrayList<>();
                while (sqlValue.L()) {
                    final String recordType = sqlValue.isNull(typeIndex) ? null : sqlValue.n(typeIndex);
                    // simSlot is read as a long and narrowed to int; values outside the int range
                    // would wrap.
                    final int slot = (int) sqlValue.getLong(simSlotIndex);
                    final double amount = sqlValue.getDouble(amountIndex);
                    final String unit = sqlValue.isNull(unitIndex) ? null : sqlValue.n(unitIndex);
                    final long time = sqlValue.getLong(timestampIndex);
                    final ConsumptionRecord consumo = new ConsumptionRecord(recordType, slot, amount, unit, time);
                    consumo.id = sqlValue.getLong(idIndex);
                    resultList.add(consumo);
                }
            } finally {
                // The statement is closed even when binding or reading fails.
                sqlValue.close();
            }
            return resultList;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
