package app.home;

/**
 * A spinner entry that shows its label and carries the USSD code sent for it.
 */
public final class SimChoice {
    public final String label;
    public final String code;

    public SimChoice(String label, String code) {
        // Neither value is checked, so a null label makes toString return null.
        this.label = label;
        this.code = code;
    }

    /** The spinner displays the label. */
    @Override
    public String toString() {
        return label;
    }
}
