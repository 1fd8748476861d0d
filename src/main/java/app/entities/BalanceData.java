package app.entities;

import android.text.format.DateUtils;

/**
 * Fila de consumo_info. Se crea con los días de vigencia leídos de la respuesta; el vencimiento se
 * guarda como fecha (timestamp + días).
 */
public class BalanceData extends app.sim.BalanceData {
    public final Integer days;

    public BalanceData(String type, int simSlot, Double amount, String unit, Integer days, String text,
                       String message, long timestamp) {
        // The product is a long, so large day counts do not overflow int. Example: 30 days from
        // timestamp 0 gives an expiry of 2,592,000,000 ms.
        super(type, simSlot, amount, unit, days == null ? null : timestamp + days * DateUtils.DAY_IN_MILLIS, text,
                message, timestamp);
        this.days = days;
    }

    /** A row read back from consumo_info, where only the expiry date is kept. */
    public BalanceData(String type, int simSlot, Double amount, String unit, Long expiry, String text,
                       String message, long timestamp) {
        super(type, simSlot, amount, unit, expiry, text, message, timestamp);
        // Rows read back keep only the expiry, so days is null for them.
        this.days = null;
    }
}
