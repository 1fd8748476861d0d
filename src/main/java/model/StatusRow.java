package model;

/**
 * One label/value row of a line's state.
 */
public final class StatusRow {
    public final String label;
    public final String value;

    /**
     * Both strings are kept as given, and null is not rejected.
     */
    public StatusRow(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
