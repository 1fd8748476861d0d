package balance;

/**
 * Último valor leído de un servicio (SALDO, DATOS, ...) en una SIM, tal como se guarda en
 * consumo_info. text es el valor en crudo de la respuesta y expiry el vencimiento en milisegundos.
 */
public class BalanceData {
    public final String type;
    public final int simSlot;
    /**
     * amount and expiry are boxed, so a reply without them stores null. unit may likewise be null.
     */
    public final Double amount;
    public final String unit;
    public final Long expiry;
    public final String text;
    public final String message;
    public final long timestamp;

    public BalanceData(String type, int simSlot, Double amount, String unit, Long expiry, String text,
                       String message, long timestamp) {
        this.type = type;
        this.simSlot = simSlot;
        this.amount = amount;
        this.unit = unit;
        this.expiry = expiry;
        this.text = text;
        this.message = message;
        this.timestamp = timestamp;
    }
}
