package app.transfer;

/**
 * A stored balance transfer as the history list holds it; the delete dialog names it by label (the
 * number).
 */
public class Transfer extends model.Transfer {
    public final String label;

    public Transfer(String number, double amount, int simSlot, long timestamp) {
        super(number, amount, simSlot, timestamp);
        // label is the number itself, so the dialog names the transfer by its phone number.
        this.label = number;
    }
}
