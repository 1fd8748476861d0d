package app.sim;

/**
 * The stored balance row as the Home tab reads it; the same object as balance.BalanceData.
 */
public class BalanceData extends balance.BalanceData {
    public BalanceData(String type, int simSlot, Double amount, String unit, Long expiry, String text,
                       String message, long timestamp) {
        super(type, simSlot, amount, unit, expiry, text, message, timestamp);
    }
}
