package history;

/**
 * Fila de consumo_historial: el monto de un servicio en una SIM en un momento.
 */
public class ConsumptionRecord extends data.Reading {
    /**
     * id is not set by the constructor and stays 0 until it is assigned.
     */
    public long id;
    public final String type;
    public final int simSlot;
    public final double amount;

    public ConsumptionRecord(String type, int simSlot, double amount, String unit, long timestamp) {
        // amount also becomes the reading's value, so value and amount are always equal.
        super(amount, unit, timestamp);
        this.type = type;
        this.simSlot = simSlot;
        this.amount = amount;
    }
}
