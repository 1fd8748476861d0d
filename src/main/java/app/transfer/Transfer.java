package app.transfer;

/**
 * A stored balance transfer as the history's delete dialog reads it; label names it (the number).
 */
public class Transfer {
    public final String label;

    public Transfer(String label) {
        this.label = label;
    }
}
