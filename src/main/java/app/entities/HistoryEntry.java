package app.entities;

/**
 * Fila nueva de consumo_historial: un monto leído en un momento, para las gráficas.
 */
public final class HistoryEntry {
    public final String type;
    public final int simSlot;
    public final double amount;
    public final String unit;
    public final long timestamp;

    /**
     * amount is a primitive double, so it can never be null, unlike in BalanceData.
     */
    public HistoryEntry(String type, int simSlot, double amount, String unit, long timestamp) {
        this.type = type;
        this.simSlot = simSlot;
        this.amount = amount;
        this.unit = unit;
        this.timestamp = timestamp;
    }
}
