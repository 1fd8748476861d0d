/*
 * Immutable record of one transfer, except uid.
 */
package model;

/**
 * One balance transfer made, as stored in transferencia_info.
 */
public class Transfer {
    /**
     * Not final so a reader can fill it after construction, as TransferInfoQuery does from the uid
     * column.
     */
    public long uid;
    public final String number;
    public final double amount;
    public final int simSlot;
    public final long timestamp;

    public Transfer(String number, double amount, int simSlot, long timestamp) {
        this.number = number;
        this.amount = amount;
        this.simSlot = simSlot;
        this.timestamp = timestamp;
    }
}
